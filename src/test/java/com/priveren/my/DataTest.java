/*
 * Tests Data's search directly. readData gets a generated data file through a context whose
 * resources return the same bytes for any raw resource id.
 */
package com.priveren.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContextWrapper;
import android.content.res.Resources;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
	@Test
	public void listOf150OrMoreIsSearchedOnThreadsWithTheSameSortedResult() {
		StringBuilder file = new StringBuilder();
		List<String> expected = new ArrayList<String>();
		// Each of 200 rows is inserted at the front, so the file runs from row 199 down to 0. Even
		// rows have city Alpha, so expected holds 100 names in ascending order, Office 1000,
		// Office 1002 up to Office 1198. The search must return them in that order despite the
		// reversed file.
		for(int i = 0; i < 200; i++) {
			String city = i % 2 == 0 ? "Alpha" : "Beta";
			file.insert(0, "('" + i + "','Office " + (1000 + i) + "','O','Helpline','Road','1','" + city
					+ "','State','1','','','');\n");
			if(i % 2 == 0) {
				expected.add("Office " + (1000 + i));
			}
		}
		final byte[] bytes = file.toString().getBytes();
		final Resources base = RuntimeEnvironment.getApplication().getResources();
		// Only openRawResource is overridden, and each call returns a fresh stream over the same
		// bytes.
		final Resources served = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
			@Override
			public InputStream openRawResource(int id) {
				return new ByteArrayInputStream(bytes);
			}
		};
		Data.INSTANCE.readData(new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public Resources getResources() {
				return served;
			}
		});
		List<String> found = new ArrayList<String>();
		for(Item item : Data.INSTANCE.search("ALPHA office", null)) {
			found.add(item.getFullName());
		}
		assertEquals(expected, found);
	}

	@Test
	public void searchRefusesKeywordsOfTwoCharactersOrFewer() {
		// Expected to throw although the raw string has four characters, so the length is judged
		// without the surrounding spaces.
		assertThrows(IllegalArgumentException.class, () -> Data.INSTANCE.search(" ab ", null));
	}
}
