package com.priveren.my;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.lang3.StringUtils;

/**
 * Single shared store for the directory items, filled once by readData and then read by search.
 */
public enum Data {
	INSTANCE;
		
	public static final int singleThreadThreshold = 150;
	public static int dataFile = R.raw.data_index;
	
	private ArrayList<Item> myList;
	
	public void sortMyList(List<Item> list){
		//* Sorting items list by FullName using comparator
		//* This will sort all the data in alphabetical order
		Collections.sort(list, new Comparator<Item>() {
		    @Override
		    public int compare(Item lhs, Item rhs) {
		    	return lhs.getFullName().compareToIgnoreCase(rhs.getFullName());
		    }
		});

	}
	
	/**
	 * Replaces the list on every call. Only IOException is caught. A malformed line throws out of
	 * the loop and leaves myList partly filled and unsorted.
	 */
	public void readData(Context context){
		// The initial capacity only presizes the list and does not limit how many lines are read.
		myList = new ArrayList<Item>(1710);
		try{
			//* We open data_index.txt
			//* and translate all content into items
			InputStream is = context.getResources().openRawResource(dataFile);
			BufferedReader bf = new BufferedReader(new InputStreamReader(is));
			
			String str = bf.readLine();
			while(str != null){
				//* Split the line into substrings
				String[] arr = str.split("\'");
				//* Translate each row of the data to an Item
				Item item = new Item(arr[1], arr[3], arr[5], arr[7], arr[9], arr[11],
						arr[13], arr[15], arr[17], arr[19], arr[21], arr[23]);
				//* Add the item to myList
				myList.add(item);
				str = bf.readLine();
			}
			bf.close();
			is.close();
			
			//* Sorting items list by FullName using comparator
			sortMyList(myList);
		}catch(IOException ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * A null category returns the shared master list itself, not a copy, so callers must not
	 * modify it.
	 */
	public ArrayList<Item> getDataByCategory(Item.Type category) {
		ArrayList<Item> category_item_list;
		
		if(null == category) {
			// category == null; load default (all item) list.
			category_item_list = INSTANCE.myList;
		}
		else {
			category_item_list = new ArrayList<Item>();
			
			List<Item> myList = INSTANCE.myList;
			
			for(Item obj : myList) {
				if(obj.getType() == category) {
					category_item_list.add(obj); // if obj's type is equal to passed category; add to category list.
				}
			}
		}
		
		return category_item_list;
	}

	// Simple search worked on single list.
	private List<Item> searchSingleThread(String searchString, ArrayList<Item> dataList) {
		List<Item> resultList = new LinkedList<Item>();
		// An item matches only if every space-separated token occurs in getStr(), ignoring case.
		// The first missing token stops the check.
		boolean matched = false;
		
		for(Item obj : dataList) { // for all item ($obj) in $listItem in Item List {
			for(String s : searchString.split(" ")) { // for token(s) in seperated search String {
				 if(StringUtils.containsIgnoreCase(obj.getStr(), s)) { // if string is matched to current item
					matched = true;
				 }
				 else {
					matched = false;
					break;
				 }
			}
			 
			if(matched) {
				resultList.add(obj);
			}
		}
		
		return resultList;
	}
	
	// proxy method for search function.
	public List<Item> search(String searchString, Item.Type type) {
		// After trimming, the keyword must have at least 3 characters. For example, " ab " becomes
		// "ab" and throws.
		searchString = searchString.trim(); // trim() trims leading and trailing spaces from string
		
		if(searchString.length() <= 2) {
			throw new IllegalArgumentException("The keyword must contain more than 2 characters");
		}
		
		ArrayList<Item> searchList;
		
		searchList = getDataByCategory(type);
		Log.i("search list size", searchList.size() + "");
		
		List<Item> resultList;
		// Lists under 150 items are searched on the calling thread. Larger ones are split across
		// threads.
		if(searchList.size() < singleThreadThreshold) {
			//* small lists are searched on the calling thread
			resultList = searchSingleThread(searchString, searchList);
		}
		else {
			resultList = searchMultiThread(searchString, searchList);
		}
		
		return resultList;
	}
	
	/**
	 * Quarter bounds use integer division. For size 1000 they are 0-250, 250-500, 500-750 and
	 * 750-1000, so together they cover every item exactly once. The sublists are views of
	 * searchList, which must not change until all tasks finish.
	 */
	private List<Item> searchMultiThread(String searchString, ArrayList<Item> searchList) {
		ExecutorService exec = Executors.newCachedThreadPool(); // initiate new thread pool
		List<Item> resultList = new LinkedList<Item>(); // final result to be returned.
		List<Future<List<Item>>> bufferList = new LinkedList<Future<List<Item>>>(); // put extracted list of postponed search results.
		
		// split the list into four quarters; the first three are searched on pool threads.
		bufferList.add(exec.submit(new SearchTask(searchList.subList(0, searchList.size()/4), searchString)));
		
		bufferList.add(exec.submit(new SearchTask(searchList.subList(searchList.size()/4, searchList.size()*2/4), searchString)));
		
		bufferList.add(exec.submit(new SearchTask(searchList.subList(searchList.size()*2/4, searchList.size()*3/4), searchString)));
		
		// search the last quarter on the calling thread; it is appended after the others to keep the order.
		List<Item> lastResultList = search(searchString, searchList.subList(searchList.size()*3/4, searchList.size()));
		
		// Results are gathered in quarter order. Each quarter is sorted by name, and the quarters
		// come from an already sorted list, so the joined result stays sorted.
		for(Future<List<Item>> obj : bufferList) {
			try {
				resultList.addAll(obj.get());
			} catch (InterruptedException e) {
				e.printStackTrace();
				Log.e("final interruptedd exception", e.toString(), e);
				// null tells the caller that the search failed
				return null;
			} catch (ExecutionException e) {
				// A failed quarter is logged and left out, so the result can be partial.
				e.printStackTrace();
				Log.e("final excution exception", e.toString(), e);
			} finally {
				exec.shutdown(); // finally; thoroughly remove (close) thread pool.
			}
		}
		
		resultList.addAll(lastResultList);
		
		return resultList;
	}
	
	private List<Item> search(String searchString, List<Item> searchList) {
		List<Item> resultList = new LinkedList<Item>();
		boolean matched = false;
		
		for(Item obj : searchList) { // for all item ($obj) in $listItem in Item List {
			for(String s : searchString.split(" ")) { // for token(s) in seperated search String {
				if(StringUtils.containsIgnoreCase(obj.getStr(), s)) { // if string is matched to current item
					matched = true;
				 }
				 else {
					matched = false;
					break;
				 }
			}
			 
			if(matched) {
				resultList.add(obj);
			}
		}
		
		resultList.remove(Collections.singleton(null));
		
		// Sorts each result by full name, ignoring case, the same order readData uses.
		sortMyList(resultList);
		return resultList;
	}
	
	private class SearchTask implements Callable<List<Item>> {
		List<Item> searchList;
		private final String searchString; 
		
		public SearchTask(List<Item> searchList, String searchString) {
			this.searchList = searchList;
			this.searchString = searchString;
		}
		
		@Override
		public List<Item> call() throws Exception {
			return search(searchString, searchList);
		}
		
	}
}
