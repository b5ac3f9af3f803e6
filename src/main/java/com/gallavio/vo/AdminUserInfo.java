/*
 * Reads the logged-in administrator record that other code stores in the HTTP session under the
 * key "USER_INFO", and exposes it whole or one field at a time. Each accessor repeats the same
 * lookup on its own. A null request, a missing attribute or a null record makes it return a fixed
 * fallback instead of throwing. The no-argument getSession() creates a session when none exists,
 * so calling any accessor on a fresh request leaves a new, empty session behind.
 */
package com.gallavio.vo;

import com.gallavio.pojo.Adminuserinfo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @ClassName AdminUserInfo
 * @Description 登录信息
 **/
@SuppressWarnings({ "unused", "deprecation" })
public class AdminUserInfo {
	private static final Log logger = LogFactory.getLog(AdminUserInfo.class);

	public static Adminuserinfo UserInfo;

	//  获取用户基本信息
	public static Adminuserinfo getUserInfo(HttpServletRequest request) {
		Adminuserinfo userInfo = null;
		HttpSession session = null;
		if (request != null) {
			session = request.getSession();
			// The cast requires that whatever was stored under "USER_INFO" is an Adminuserinfo;
			// any other stored type ends in a ClassCastException here.
			if (session != null&&session.getAttribute("USER_INFO") != null) {
				userInfo = (Adminuserinfo) session.getAttribute("USER_INFO");
			}
		}
		return userInfo;
	}

	//  获取用户ID
	public static String getID(HttpServletRequest request) {
		// An empty string, not null, means no user, so callers can print the result directly but
		// must test isEmpty() to detect a missing login.
		String reStr = "";
		HttpSession session = null;
		Adminuserinfo userInfo = null;
		if (request != null) {
			session = request.getSession();
			if (session != null&&session.getAttribute("USER_INFO") != null) {
				userInfo = (Adminuserinfo) session.getAttribute("USER_INFO");
				if (userInfo != null) {
					reStr = userInfo.getId().toString();
					return reStr;
				}
			}
		}
		return reStr;
	}

	//  获取用户名称
	public static String getUserName(HttpServletRequest request) {
		String reStr = "";
		HttpSession session = null;
		Adminuserinfo userInfo = null;
		if (request != null) {
			session = request.getSession();
			if (session != null&&session.getAttribute("USER_INFO") != null) {
				userInfo = (Adminuserinfo) session.getAttribute("USER_INFO");
				if (userInfo != null) {
					reStr = userInfo.getUsername();
					return reStr;
				}
			}
		}
		return reStr;
	}

	//  获取用户编码
	public static String getUserCode(HttpServletRequest request) {
		String reStr = "";
		HttpSession session = null;
		Adminuserinfo userInfo = null;
		if (request != null) {
			session = request.getSession();
			if (session != null&&session.getAttribute("USER_INFO") != null) {
				userInfo = (Adminuserinfo) session.getAttribute("USER_INFO");
				if (userInfo != null) {
					reStr = userInfo.getUsercode();
					return reStr;
				}
			}
		}
		return reStr;
	}

	//  获取用登录状态
	public static String isLogin(HttpServletRequest request) {
		// Answers with the strings "is" or "no" rather than a boolean, so callers have to compare
		// against these exact literals.
		String reStr = "no";
		HttpSession session = null;
		if (request != null) {
			session = request.getSession();
			if (session != null&&session.getAttribute("USER_INFO") != null) {
				reStr = "is";
				return reStr;
			}
		}
		return reStr;
	}

	//   获取类型
	public static Integer getType(HttpServletRequest request) {
		// Falls back to 0 when no record is stored, so a stored type of 0 and a missing login look
		// the same to callers.
		Integer type =0;
		HttpSession session = null;
		Adminuserinfo userInfo = null;
		if (request != null) {
			session = request.getSession();
			if (session != null&&session.getAttribute("USER_INFO") != null) {
				userInfo = (Adminuserinfo) session.getAttribute("USER_INFO");
				if (userInfo != null) {
					type = userInfo.getType();
					return type;
				}
			}
		}
		return type;
	}

	//  获取用户状态
	public static String getStatus(HttpServletRequest request){
		// Follows the same pattern as getType, but the fallback is the text "0".
		String status ="0";
		HttpSession session = null;
		Adminuserinfo userInfo = null;
		if (request != null) {
			session = request.getSession();
			if (session != null&&session.getAttribute("USER_INFO") != null) {
				userInfo = (Adminuserinfo) session.getAttribute("USER_INFO");
				if (userInfo != null) {
					status = userInfo.getStatus();
					return status;
				}
			}
		}
		return status;
	}
}
