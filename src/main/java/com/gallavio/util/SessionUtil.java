/*
 * Stores and reads per-user values in the servlet HttpSession through static set/get pairs, each
 * pair sharing one fixed attribute name. Every method calls request.getSession(), which creates a
 * session when none exists, so even a getter can start a new session. Getters cast the stored
 * value to String (or PersonRegister) and return null when the attribute was never set. A few
 * setters also change the session's inactivity timeout. That timeout applies to the whole session
 * and therefore to every attribute stored by the other methods.
 */
package com.gallavio.util;

import com.gallavio.vo.PersonRegister;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class SessionUtil {

	// 设置会话
	public static void setUserId(HttpServletRequest request, String userId) {
		// Passing a null userId removes the attribute, as HttpSession.setAttribute does for null
		// values, so getUserId then returns null.
		HttpSession session = request.getSession();
		session.setAttribute("userId", userId);
	}

	// 获取会话
	public static String getUserId(HttpServletRequest request) {

		HttpSession session = request.getSession();
		// The cast throws ClassCastException if other code stored a non-String object under
		// userId. The same holds for every String getter here.
		return (String) session.getAttribute("userId");
	}

	public static void setUserName(HttpServletRequest request, String userName) {

		HttpSession session = request.getSession();
		session.setAttribute("userName", userName);
	}

	public static String getUserName(HttpServletRequest request) {

		HttpSession session = request.getSession();
		return (String) session.getAttribute("userName");
	}
	
	public static void setMobileNumber(HttpServletRequest request, String mobile_number) {

		HttpSession session = request.getSession();
		session.setAttribute("mobile_number", mobile_number);
	}

	public static String getMobileNumber(HttpServletRequest request) {

		HttpSession session = request.getSession();
		return (String) session.getAttribute("mobile_number");
	}

	public static void setMobileCode(HttpServletRequest request,
			String mobileCode) {

		HttpSession session = request.getSession();
		session.setAttribute("mobileCode", mobileCode);
	}

	public static String getMobileCode(HttpServletRequest request) {

		HttpSession session = request.getSession();
		return (String) session.getAttribute("mobileCode");
	}

	public static void setUserType(HttpServletRequest request, String userType) {

		HttpSession session = request.getSession();
		session.setAttribute("userType", userType);
	}

	public static String getUserType(HttpServletRequest request) {

		HttpSession session = request.getSession();
		return (String) session.getAttribute("userType");
	}

	public static void setReturnUrl(HttpServletRequest request, String returnUrl) {
		HttpSession session = request.getSession();
		session.setAttribute("returnUrl", returnUrl);
	}

	public static String getReturnUrl(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String) session.getAttribute("returnUrl");
	}

	public static void setRegisterCode(HttpServletRequest request,
			String registerCode) {
		HttpSession session = request.getSession();
		session.setAttribute("registerCode", registerCode);
	}

	public static String getRegisterCode(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String) session.getAttribute("registerCode");
	}

	public static void setLoginCode(HttpServletRequest request, String loginCode) {
		HttpSession session = request.getSession();
		session.setAttribute("loginCode", loginCode);
	}
      /**
       * 找回密码验证码
       * @param request
       * @param RetrievePasswordCode
       */
	public static void setRetrievePasswordCode(HttpServletRequest request,String RetrievePasswordCode){
		HttpSession session=request.getSession();
		// The key is the lowercase retrievepasswordcode, which getRetrievePasswordCode reads back.
		// The mixed-case parameter name does not carry into the key.
		session.setAttribute("retrievepasswordcode", RetrievePasswordCode);
	}

	public static String getLoginCode(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String) session.getAttribute("loginCode");
	}
	/**
	 * 获取找回密码验证码
	 * @param request
	 * @return
	 */
	public static String getRetrievePasswordCode(HttpServletRequest request){
		HttpSession session=request.getSession();
		return(String)session.getAttribute("retrievepasswordcode");
	}

	public static String getRegisterId(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String) session.getAttribute("registerId");
	}

	public static void setRegisterId(HttpServletRequest request,
			String registerId) {

		HttpSession session = request.getSession();
		session.setAttribute("registerId", registerId);
		// Sets the whole session's timeout to 300 seconds, so after five idle minutes the session
		// and all its attributes are discarded, not only registerId. A later call to setSmsCode or
		// setSmsCodeClickTime overrides this value.
		session.setMaxInactiveInterval(300);
	}
	public static String getEmail(HttpServletRequest request){
		HttpSession session=request.getSession();
		return (String)session.getAttribute("email");
	}  
	public static void setEmail(HttpServletRequest request,String email){
		HttpSession session=request.getSession();
		session.setAttribute("email",email);
	}
	
	public static String getNickName(HttpServletRequest request){
		HttpSession session=request.getSession();
		return (String)session.getAttribute("nickName");
	}
	public static void setNickName(HttpServletRequest request,String nickName){
		HttpSession session=request.getSession();
		session.setAttribute("nickName", nickName);
	}
	public static void setAdminLoginCode(HttpServletRequest request,String adminLoginCode){
		HttpSession session=request.getSession();
		// loginCode and adminLoginCode are separate attributes, so a user code and an admin code
		// can coexist in one session.
		session.setAttribute("adminLoginCode",adminLoginCode);
	}
	public static String getAdminLoginCode(HttpServletRequest request){
		HttpSession session=request.getSession();
		return (String)session.getAttribute("adminLoginCode");
	}
	public static void setFindPwdCode(HttpServletRequest request,String findPwdCode){
		HttpSession session=request.getSession();
		session.setAttribute("findPwdCode", findPwdCode);
	}
	public static String getFindPwdCode(HttpServletRequest request){
		HttpSession session=request.getSession();
		return (String)session.getAttribute("findPwdCode");
	}
	
	//保存注册的信息
	public static void setPersonRegister(HttpServletRequest request,PersonRegister personRegister){
	   HttpSession session =request.getSession();
	   session.setAttribute("personRegister", personRegister);
	}
	
	//获取注册的信息
	public static PersonRegister getPersonRegister(HttpServletRequest request){
		HttpSession session =request.getSession();
		// Returns null when nothing was stored. Throws ClassCastException if another type sits
		// under personRegister.
		return (PersonRegister) session.getAttribute("personRegister");
	}
	public static void setSmsCode(HttpServletRequest request, String sms_code,int max_inactive_interval) {
		HttpSession session = request.getSession();
		// The timeout is given in seconds and replaces any earlier one for the session. Per the
		// servlet API, a value of zero or less means the session never times out. For example,
		// passing 60 expires the session after one idle minute.
		session.setMaxInactiveInterval(max_inactive_interval);
		session.setAttribute("sms_code", sms_code);
	}
	
	/**
	 * Reads the code written by either setSmsCode overload, since both store it under sms_code. A
	 * later call to either one overwrites the earlier code.
	 */
	public static String getSmsCode(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String) session.getAttribute("sms_code");
	}
	
	public static void setSmsCodeClickTime(HttpServletRequest request, String sms_code_click_time,int max_inactive_interval) {
		HttpSession session = request.getSession();
		// Like setSmsCode, this resets the timeout of the entire session, not only of the click
		// time.
		session.setMaxInactiveInterval(max_inactive_interval);
		session.setAttribute("sms_code_click_time", sms_code_click_time);
	}
	
	public static String getSmsCodeClickTime(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String) session.getAttribute("sms_code_click_time");
	}
	
	
	public static void setMobileNumberCode(HttpServletRequest request, String mobile_number_code) {
		HttpSession session = request.getSession();
		// Kept under mobile_number_code, separate from the mobile_number attribute used by
		// setMobileNumber, so the two values never overwrite each other.
		session.setAttribute("mobile_number_code", mobile_number_code);
	}
	
	public static String getMobileNumberCode(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String) session.getAttribute("mobile_number_code");
	}
	
	public static void setMerchantId(HttpServletRequest request, String merchant_id) {
		HttpSession session = request.getSession();
		session.setAttribute("merchant_id", merchant_id);
	}
	
	public static String getMerchantId(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String) session.getAttribute("merchant_id");
	}
	
	public static void setMerchantType(HttpServletRequest request, String merchant_type) {
		HttpSession session = request.getSession();
		session.setAttribute("merchant_type", merchant_type);
	}
	
	public static String getMerchantType(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String) session.getAttribute("merchant_type");
	}
	
	/**
	 * Stores the target mobiles together with the code under sms_mobiles and sms_code, so
	 * getSmsMobiles and getSmsCode read back a matching pair. The three-argument setSmsCode leaves
	 * sms_mobiles untouched; after it runs, sms_mobiles still holds the mobiles from the earlier
	 * call.
	 */
	public static void setSmsCode(HttpServletRequest request,String sms_mobiles, String sms_code, int max_inactive_interval){
		HttpSession session = request.getSession();
		session.setMaxInactiveInterval(max_inactive_interval);
		session.setAttribute("sms_mobiles", sms_mobiles);
		session.setAttribute("sms_code", sms_code);
	}
	
	/**
	 * Returns null if only the three-argument setSmsCode has been used in this session.
	 */
	public static String getSmsMobiles(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute("sms_mobiles");
	}
}
