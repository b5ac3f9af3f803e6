package com.gallavio.util;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class SessionUtil { 
	
	/*==============================用户验证(前台)===============================*/
	
	/**
	 * 保存userId
	 */
	public static void setUserId(HttpServletRequest request,String userId) {
		HttpSession session = request.getSession();
		session.setAttribute("userId", userId);
	}
	
	/**
	 * 获取userId
	 */
	public static String getUserId(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute("userId");
	}
	
	public static void setUserName(HttpServletRequest request,String userName) {
		HttpSession session = request.getSession();
		session.setAttribute("userName", userName);
	}
	
	public static String getUserName(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute("userName");
	}
	
	public static void setMobileNumber(HttpServletRequest request,String mobile_number) {
		HttpSession session = request.getSession();
		session.setAttribute("mobile_number", mobile_number);
	}
	public static String getMobileNumber(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute("mobile_number");
	}
	
	public static void setMobileCode(HttpServletRequest request,String mobileCode) {
		HttpSession session = request.getSession();
		session.setAttribute("mobileCode", mobileCode);
	}
	/**
	 * 获取手机验证码
	 */
	public static String getMobileCode(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute("mobileCode");
	}
	/**
	 * 保存用户类型
	 */
	public static void setUserType(HttpServletRequest request,String userType) {
		HttpSession session = request.getSession();
		session.setAttribute("userType", userType);
	}
	
	/**
	 * 获取用户类型
	 */
	public static String getUserType(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute("userType");
	}
	
	/**
	 * 保存用户登录前的路径
	 */
	public static void setReturnUrl(HttpServletRequest request,String returnUrl) {
		HttpSession session = request.getSession();
		session.setAttribute("returnUrl", returnUrl);
	}
	
	/**
	 * 获取用户登录前的路径
	 */
	public static String getReturnUrl(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute("returnUrl");
	}
	
	public static void setRegisterCode(HttpServletRequest request,String registerCode) {
		HttpSession session = request.getSession();
		session.setAttribute("registerCode", registerCode);
	}
	public static String getRegisterCode(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute("registerCode");
	}
	public static void setLoginCode(HttpServletRequest request,String loginCode) {
		HttpSession session = request.getSession();
		session.setAttribute("loginCode", loginCode);
	}
	
	public static String getLoginCode(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute("loginCode");
	}
	public static String getRegisterId(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute("registerId");
	}
	
	public static void setRegisterId(HttpServletRequest request,String registerId) {
		HttpSession session = request.getSession();
		session.setAttribute("registerId", registerId);
		session.setMaxInactiveInterval(300);
	}
	
	public static String getEmail(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute("email");
	}
	
	public static void setEmail(HttpServletRequest request,String email) {
		HttpSession session = request.getSession();
		session.setAttribute("email", email);
	}   
	public static String getNickName(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute("nickName");
	}
	
	public static void setNickName(HttpServletRequest request,String nickName) {
		HttpSession session = request.getSession();
		session.setAttribute("nickName", nickName);
	}   
	
	public static void setAdminLoginCode(HttpServletRequest request,String adminLoginCode){
		HttpSession session = request.getSession();
		session.setAttribute("adminLoginCode",adminLoginCode);
	}
	public static String getAdminLoginCode(HttpServletRequest request){
		HttpSession session = request.getSession();
		return (String)session.getAttribute("adminLoginCode");
	}
	
	/**
	 * 保存用户忘记密码信息
	 */
	public static void setFindPwdCode(HttpServletRequest request,String findPwdCode) {
		HttpSession session = request.getSession();
		session.setAttribute("findPwdCode", findPwdCode);
	}
	
	/**
	 * 获取用户忘记密码信息
	 */
	public static String getFindPwdCode(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute("findPwdCode");
	}
	
	public static void setSmsCode(HttpServletRequest request,String sms_mobiles, String sms_code, int max_inactive_interval){
		HttpSession session = request.getSession();
		session.setMaxInactiveInterval(max_inactive_interval);
		session.setAttribute("sms_mobiles", sms_mobiles);
		session.setAttribute("sms_code", sms_code);
	}
	
	public static String getSmsMobiles(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute("sms_mobiles");
	}
	public static String getSmsCode(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute("sms_code");
	}
	
	public static void setSmsCodeClickTime(HttpServletRequest request,String sms_code_click_time, int max_inactive_interval){
		HttpSession session = request.getSession();
		session.setMaxInactiveInterval(max_inactive_interval);
		session.setAttribute("sms_code_click_time", sms_code_click_time);
	}

	public static String getSmsCodeClickTime(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute("sms_code_click_time");
	}
	public static void setMobileNumberCode(HttpServletRequest request,String mobile_number_code) {
		HttpSession session = request.getSession();
		session.setAttribute("mobile_number_code", mobile_number_code);
	}

	public static String getMobileNumberCode(HttpServletRequest request) {
		HttpSession session = request.getSession();
		return (String)session.getAttribute("mobile_number_code");
	}
	
	//商家Id
	public static void setMerchantId(HttpServletRequest request,String merchant_id){
		HttpSession session = request.getSession();
		session.setAttribute("merchant_id", merchant_id);
	}
	public static String getMerchantId(HttpServletRequest request){
		HttpSession session = request.getSession();
		return (String) session.getAttribute("merchant_id");
	}
	
	//商家类型
	public static void setMerchantType(HttpServletRequest request,String merchant_type){
		HttpSession session = request.getSession();
		session.setAttribute("merchant_type", merchant_type);
	}
	public static String getMerchantType(HttpServletRequest request){
		HttpSession session = request.getSession();
		return (String) session.getAttribute("merchant_type");
	}
}
