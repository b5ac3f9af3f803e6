/*
 * Prints the element that comes len steps after index b, wrapping around to the start of the
 * array, and also prints the intermediate values.
 */
package com.gallavio.web.util;

public class Test {
	 public static void main(String[] args) throws Exception {
		 int[] a = {1,2,3,4,5,6,7,8,9};
		 int b = find(a,2,2);
		 System.out.println(b);
 }
	 
		public static int find(int[] a, int b, int len) {
			int temp = 0;
			int length = a.length;
			// tempLength is the number of elements after b: b 2 in nine gives 6, so len 2 reads
			// a[4], which is 5.
			int tempLength = length-b-1;
			System.out.println(tempLength);
			
			if(len<=tempLength){
				temp = b+len;
				System.out.println(temp);
				return a[temp];
			}else{
				// Past the end, counting restarts at 0: len 7 gives a[0].
				temp = (len-tempLength-1)%a.length+1;
				System.out.println(temp-1);
				return a[temp-1];
			}
		}
	 
	 
}
