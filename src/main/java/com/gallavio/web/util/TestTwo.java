/*
 * Declares an empty main and an empty method, so running it does nothing.
 */
package com.gallavio.web.util;

public class TestTwo {
	
	public static void main(String[] args){
	}
	
	public void Test(){
		
	}

}
