/*
 * Parses a fixed JSON string with org.json and prints its message and status fields, then prints
 * binNo and cardLen for each object in the list array. A missing key or wrong type raises
 * JSONException, which is caught and printed.
 */
package com.gallavio.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Test {

	
	public static void main(String[] args) {
     String str="{\"message\":\"查询成功\",\"status\":\"0001\",\"list\":[{\"binNo\":\"622588\",\"cardLen\":\"16\",\"cardTypeNmae\":\"借记卡\",\"cardType\":\"1\",\"bankTrueName\":\"招商银行\"}]}";
	    try {
			JSONObject json=new JSONObject(str);
			System.out.println(json.getString("message"));
			System.out.println(json.getString("status"));
			JSONArray results=json.getJSONArray("list");
			for(int i=0;i<results.length();i++){
				JSONObject result=results.getJSONObject(i);
				System.out.println(result.getString("binNo") + " " +
						result.getString("cardLen"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
}
