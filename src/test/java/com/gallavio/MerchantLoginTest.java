/*
 * Drives the merchant home page and login through Browser sessions, with rows written straight
 * into merchants_user. One test checks that the home page shows a seeded shop's logo and the
 * captcha input. The other reads the captcha back from the session, then walks the login through a
 * wrong captcha, a wrong password and a success.
 */
package com.gallavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.gallavio.util.DESCode;

/** The home page and the merchant login (DiCManagerAction goIndex, longin). */
public class MerchantLoginTest extends WebAppTestBase {

	@Test
	public void homePageShowsTheShops() throws Exception {
		db.update("insert into merchants_user (mobile, logo, channel, state) values ('13900000010', 'home-logo.png', '1', '0')");
		Response page = new Browser().get("dic.do?method=goIndex");
		assertEquals(200, page.status);
		assertTrue(page.body, page.body.contains("home-logo.png"));
		assertTrue(page.body, page.body.contains("name=\"code\""));
	}

	@Test
	public void loginChecksCaptchaAndPassword() throws Exception {
		// Removing the mobile first lets the test run again against the same database.
		db.update("delete from merchants_user where mobile = '13900000011'");
		db.update("insert into merchants_user (mobile, login_password, username, channel, state) values (?, ?, '李四', '1', '0')",
				"13900000011", DESCode.requestXml("secret123"));
		Browser browser = new Browser();
		browser.get("dic.do?method=goIndex");
		// The captcha page must be fetched before loginCode can be read from this browser's
		// session.
		assertEquals(200, browser.get("captcha.jsp").status);
		String code = (String) browser.session().getAttribute("loginCode");

		// Prefixing x makes only the captcha wrong while mobile and password are right.
		String wrongCode = browser.post("dic.do?method=longin", "mobile", "13900000011", "code", "x" + code, "password", "secret123").body;
		assertTrue(wrongCode, wrongCode.contains("\"status\":\"403\"") && wrongCode.contains("验证码错误"));
		String wrongPassword = browser.post("dic.do?method=longin", "mobile", "13900000011", "code", code, "password", "nope").body;
		assertTrue(wrongPassword, wrongPassword.contains("\"status\":\"403\"") && wrongPassword.contains("登录密码错误"));
		// Neither refusal may leave a logged-in user in the session.
		assertEquals(null, browser.session().getAttribute("userid"));

		// The same captcha still works after the two refusals, so a failed attempt does not use it
		// up.
		String ok = browser.post("dic.do?method=longin", "mobile", "13900000011", "code", code, "password", "secret123").body;
		assertTrue(ok, ok.contains("\"status\":\"200\"") && ok.contains("indexList.shtml"));
		Object userid = browser.session().getAttribute("userid");
		// The session's userid must equal the merchant's row id, compared as text.
		assertEquals(rows("select id from merchants_user where mobile = '13900000011'").get(0).get("id").toString(), userid.toString());
	}
}
