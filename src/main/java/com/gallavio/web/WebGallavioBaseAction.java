/*
 * Shared base for the web actions. It holds lookup arrays, paging and id values as public fields
 * with bean accessors, and offers helpers that write a reply body to the servlet response as UTF-8
 * bytes. Each write helper closes the response stream, so a subclass calls one of them once, at
 * the end of a request. requestvalidation checks the host name and the User-Agent header and
 * answers with the string "is" or "no" for the caller to act on.
 */
package com.gallavio.web;

import com.d3.bi.webcommon.action.BaseAction;

import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base Action for gallavio.
*/
public class WebGallavioBaseAction extends BaseAction {

	private static final Log logger = LogFactory.getLog(WebGallavioBaseAction.class);
	
	//客户类别（按类别存放客户名称).
	public String[] custCates;
	public String[] custCatesDesc;
	//应用平台编号，平台名称
	public String[] appFlatID;
	public String[] appFlatName;
	//广告类型编号，广告类型名称
	public String[] advisertypeID;
	public String[] advisertypeName;
	//二级主题ID，二级主题名称
	public String[] secondID;
	public String[] secondName;
	
	
	//类别 id
	public String[] categoryTypeID;
	public String[] categoryTypeDesc;
	//随机序号
	public String[] randomRecord;
	//分页信息
	public String pageSizeValue;
	public String[] pageSizeValues;
	//图片类型
	public String imageTypeID;
	
	//总  ID
	public String records;
	//分享id
	public String shareid;

	
	

	public String getImageTypeID() {
		return imageTypeID;
	}
	public void setImageTypeID(String imageTypeID) {
		this.imageTypeID = imageTypeID;
	}
	public String getShareid() {
		return shareid;
	}
	public void setShareid(String shareid) {
		this.shareid = shareid;
	}
	public String[] getPageSizeValues() {
		return pageSizeValues;
	}
	public void setPageSizeValues(String[] pageSizeValues) {
		this.pageSizeValues = pageSizeValues;
	}
	public String getRecords() {
		return records;
	}
	public void setRecords(String records) {
		this.records = records;
	}
	public String[] getCustCates() {
		return custCates;
	}
	public void setCustCates(String[] custCates) {
		this.custCates = custCates;
	}
	public String[] getCustCatesDesc() {
		return custCatesDesc;
	}
	public void setCustCatesDesc(String[] custCatesDesc) {
		this.custCatesDesc = custCatesDesc;
	}
	public String getPageSizeValue() {
		return pageSizeValue;
	}
	public void setPageSizeValue(String pageSizeValue) {
		this.pageSizeValue = pageSizeValue;
	}
	public String[] getCategoryTypeID() {
		return categoryTypeID;
	}
	public void setCategoryTypeID(String[] categoryTypeID) {
		this.categoryTypeID = categoryTypeID;
	}
	public String[] getCategoryTypeDesc() {
		return categoryTypeDesc;
	}
	public void setCategoryTypeDesc(String[] categoryTypeDesc) {
		this.categoryTypeDesc = categoryTypeDesc;
	}
	public String[] getAppFlatID() {
		return appFlatID;
	}
	public void setAppFlatID(String[] appFlatID) {
		this.appFlatID = appFlatID;
	}
	public String[] getAppFlatName() {
		return appFlatName;
	}
	public void setAppFlatName(String[] appFlatName) {
		this.appFlatName = appFlatName;
	}
	public String[] getSecondID() {
		return secondID;
	}
	public void setSecondID(String[] secondID) {
		this.secondID = secondID;
	}
	public String[] getSecondName() {
		return secondName;
	}
	public void setSecondName(String[] secondName) {
		this.secondName = secondName;
	}
	public String[] getAdvisertypeID() {
		return advisertypeID;
	}
	public void setAdvisertypeID(String[] advisertypeID) {
		this.advisertypeID = advisertypeID;
	}
	
	public String[] getAdvisertypeName() {
		return advisertypeName;
	}
	public void setAdvisertypeName(String[] advisertypeName) {
		this.advisertypeName = advisertypeName;
	}
	public String[] getRandomRecord() {
		return randomRecord;
	}
	public void setRandomRecord(String[] randomRecord) {
		this.randomRecord = randomRecord;
	}
	/**
	 * These two have no getters or setters, so only direct field access reads or writes them.
	 */
	public String sign_username;
	public String sign_userid;
	
	/**
	 * write result to response object.
	 * @param jsonData
	 * @param response
	 */
	protected void writeAjaxResult(JSONObject jsonData,HttpServletResponse response){
		// The JSON object becomes text through toString and is written as UTF-8 bytes. The stream
		// is then flushed and closed, so nothing can be added to this response afterwards. Any
		// failure is only printed to standard error and never reaches the caller.
		try{
			OutputStream os = response.getOutputStream();
			os.write(jsonData.toString().getBytes("UTF-8"));
			os.flush();
			os.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * 输入字符串
	 * @param jsonData
	 * @param response
	 */
	protected void writeAjaxResultStr(String jsonData,HttpServletResponse response){
		// Same write sequence as the JSON overload. Calling toString on a String returns the same
		// text, and writeAjaxStr and the String overload of writeAjaxResult behave identically.
		try{
			OutputStream os = response.getOutputStream();
			os.write(jsonData.toString().getBytes("UTF-8"));
			os.flush();
			os.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * 以UTF-8写出字符串
	 * @param text
	 * @param response
	 */
	protected void writeAjaxStr(String text,HttpServletResponse response){
		try{
			OutputStream os = response.getOutputStream();
			os.write(text.getBytes("UTF-8"));
			os.flush();
			os.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * @param request
	 * @param response
	 * @return 验证请求是否是浏览器发来的。官网的android软件请求。
	 */
	protected String requestvalidation(HttpServletRequest request, HttpServletResponse response){
	
		
		 // The header, host name and remote host are read first and printed to standard output.
		 // The remote host is only printed and plays no part in the decision.
		 String Agent = request.getHeader("User-Agent");
		 String ServerName = request.getServerName();
		 String ip =request.getRemoteHost();
		 System.out.println("接口请求类型="+Agent);
		 System.out.println("ServerName="+ServerName);
		 System.out.println("ip="+ip);
		 // Only requests addressed to this exact server name can pass. For any other host the
		 // method falls through to "no", whatever the User-Agent says.
		 if (ServerName.equals("interface-host.example")) {
			 // Matching is case-sensitive. An agent with "Linux; Android 10; Pixel" yields "is",
			 // while "Linux; Android 10; sdk" yields "no" because it contains "sdk".
			 if(Agent.contains("Linux")&& Agent.contains("Android")){ //android mobile
				 if(Agent.contains("sdk"))
				 {
					 return "no";
				 }
				 else
				 {
					 return "is";//不拦截
				 }
				
			 }
			 else if (Agent.contains("CPU iPhone OS")&& Agent.contains("Mac OS X")) { //i mobile
				 return "is";//不拦截
			 }
		 }
		
		
		return "no";
	}
	
	
	/**
	 * write result to response object.
	 * @param text
	 * @param response
	 */
	protected void writeAjaxResult(String text,HttpServletResponse response){
		try{
			OutputStream os = response.getOutputStream();
			os.write(text.getBytes("UTF-8"));
			os.flush();
			os.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	
}
