/*
 * Holds one directory entry as twelve strings in constructor order and classifies it by its
 * category text, which must match a Type display name, ignoring case, or construction throws. As a
 * Parcelable it writes only the string array. CREATOR rebuilds the Item through the same
 * constructor, so the type is derived again on arrival.
 */
package com.priveren.my;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One directory entry, read from a line of data_index.txt by Data.readData.
 */
public class Item implements Parcelable {

	public enum Type {
		Government("Government"), Embassy("Embassy"), Bank("Bank"), Emergency("Emergency"),
		Helpline("Helpline"), Highway("Highway"), Hospital("Hospital"),
		/**
		 * Local_Authority is the only constant whose display name differs from its constant name,
		 * because the category text has a space.
		 */
		Local_Authority("Local Authority"), Police("Police"), Transportation("Transportation"),
		Utility("Utility"), Workshop("Workshop");

		public final String displayName;

		Type(String displayName) {
			this.displayName = displayName;
		}

		//* Maps a category text of the data file to its type; an unknown one throws
		public static Type fromName(String name) {
			for(Type t : values()) {
				// Case is ignored, so "hospital" gives Hospital. A null name matches no constant,
				// since equalsIgnoreCase is false for null, so it also reaches the throw.
				if(t.displayName.equalsIgnoreCase(name)) {
					return t;
				}
			}
			throw new IllegalArgumentException("Unknown category: " + name);
		}

		@Override
		public String toString() {
			return displayName;
		}
	}

	/**
	 * Order: 0 id, 1 full name, 2 short name, 3 category, 4 address, 5 postcode, 6 city, 7 state,
	 * 8 contact, 9 fax, 10 email, 11 website. The getters and CREATOR index by it.
	 */
	private final String[] fields;
	private final Type type;

	public Item(String id, String fullName, String shortName, String category, String address,
			String postcode, String city, String state, String contact, String fax, String email,
			String website) {
		fields = new String[] {id, fullName, shortName, category, address, postcode, city, state,
				contact, fax, email, website};
		type = Type.fromName(category);
	}

	public String getFullName() {
		return fields[1];
	}

	public String getAddress() {
		return fields[4];
	}

	public String getContact() {
		return fields[8];
	}

	public String getEmail() {
		return fields[10];
	}

	public Type getType() {
		return type;
	}

	//* The text a search matches: names, category, address and place
	public String getStr() {
		// The enum's display name replaces the raw category at index 3. Id, contact, fax, email
		// and website are left out.
		return fields[1] + " " + fields[2] + " " + type.displayName + " " + fields[4] + " "
				+ fields[5] + " " + fields[6] + " " + fields[7];
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeStringArray(fields);
	}

	public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
		@Override
		public Item createFromParcel(Parcel in) {
			String[] f = in.createStringArray();
			return new Item(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11]);
		}

		@Override
		public Item[] newArray(int size) {
			return new Item[size];
		}
	};
}
