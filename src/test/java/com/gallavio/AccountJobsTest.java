/*
 * End-to-end tests that drive the web app over HTTP for registration, login and the password jobs,
 * checking each JSON or page answer and then the rows left in merchants_user, merchants_userinfo,
 * merchants_bankcard and related tables. Each test starts by deleting or re-inserting the rows for
 * its own fixed mobiles and cards, so reruns begin from the same state, though all tests share one
 * database. SMS codes are read back by sentCode after the app has sent them, and every login first
 * loads captcha.jsp so the session holds the loginCode sent with it.
 */
package com.gallavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.gallavio.util.DESCode;

/**
 * Registration, login flow, password and account security (issue 7): DiCManagerAction contractList,
 * registeredone, toRegistered(ByInvenst), toRegisteredEntrepreneurship, registeredEntrepreneurship,
 * registered, queryBankNo, merchantsinfo, merchantscybank, merchantsbank, typeList, registeredinfo,
 * updateTakePasswod; TjixCgibiManagerAction saveapply, retrievepassword(_user, _reset), account_password.
 */
public class AccountJobsTest extends WebAppTestBase {

	/** 创业小微: register, bind the card, log in, change pay and login passwords. */
	@Test
	public void entrepreneurRegistersLogsInAndChangesPasswords() throws Exception {
		String mobile = "13700000001", card = "1370000000000018", identity = "137000199001010013";
		// Removes leftovers of an earlier run so the mobile counts as unregistered again.
		forget(mobile);
		Browser browser = new Browser();
		assertTrue(browser.get("dic.do?method=toRegisteredEntrepreneurship").body.contains("method=registeredEntrepreneurship"));
		String code = smsCode(browser, mobile);
		String step1 = browser.post("dic.do?method=registeredEntrepreneurship", "mobile", mobile, "code", code, "password", "pass1370").body;
		// Step one answers 200 with the card page as the next address.
		assertTrue(step1, step1.contains("\"status\":\"200\"") && step1.contains("register_cybank.shtml"));
		Map<String, Object> user = rows("select * from merchants_user where mobile = ?", mobile).get(0);
		// Step one leaves state 1 and channel 2; the bank step below turns the state to 0.
		assertEquals("1", user.get("state"));
		assertEquals("2", user.get("channel"));

		assertTrue(browser.get("register_cybank.shtml").body.contains("method=merchantscybank"));
		// realname and identity ride in the query string, with realname URL-encoded by enc; the
		// card details go in the form body.
		String bank = browser.post("dic.do?method=merchantscybank&type=2&realname=" + enc("王五") + "&identity=" + identity,
				"card", card, "bank", "招商银行", "bankno", "308584000013", "password", "pay1370").body;
		assertTrue(bank, bank.contains("\"status\":\"200\"") && bank.contains("index.shtml"));
		String mid = merchantId(mobile);
		assertEquals("0", rows("select state from merchants_user where id = ?", mid).get(0).get("state"));
		assertEquals(identity, rows("select card from merchants_userinfo where mid = ?", mid).get(0).get("card"));
		// One successful card check leaves exactly one checkbankrecord row.
		assertEquals(1, rows("select * from checkbankrecord where uid = ?", mid).size());
		String bound = browser.post("dic.do?method=queryBankNo", "card", card).body;
		// queryBankNo answers a JSON array whose entry carries the new merchant id.
		assertTrue(bound, bound.startsWith("[{") && bound.contains("\"mid\":\"" + mid + "\""));

		Browser merchant = login(mobile, "pass1370");
		String pay = merchant.post("dic.do?method=updateTakePasswod", "oldpassword", "pay1370", "newpassword", "pay2370").body;
		assertTrue(pay, pay.contains("\"status\":\"200\""));
		// The stored pay password, read back through DESCode.responseXml, must equal the new one.
		assertEquals("pay2370", DESCode.responseXml((String) rows("select pay_password from merchants_bankcard where card = ?", card).get(0).get("pay_password")));
		assertTrue(merchant.get("account_security.shtml").body.contains(mobile));
		String pwd = merchant.post("tjix.do?method=account_password", "oldpassword", "pass1370", "newpassword", "pass2370").body;
		assertTrue(pwd, pwd.contains("\"status\":\"200\"") && pwd.contains("index.shtml"));
		// login asserts status 200, so this fails if the new login password did not take.
		login(mobile, "pass2370");
	}

	/** A merchant invited by another applies, registers through the store, licence and bank pages, and logs in once approved. */
	@Test
	public void merchantRegistersThroughAllSteps() throws Exception {
		String mobile = "13700000002", card = "1370000000000026", identity = "137000199001010021";
		forget(mobile);
		// The inviter, whose id the tg_sigen row below carries.
		merchant("13700000003", "1");
		String sigen = "a1370";
		db.update("delete from tg_sigen where sigen = ?", sigen);
		// Registering with this sigen must make the inviter the new user's mid, which is checked
		// after step one.
		db.update("insert into tg_sigen (mid, sigen, state) values (?, ?, '0')", merchantId("13700000003"), sigen);
		Browser browser = new Browser();
		db.update("delete from merchants_apply where mobile = ?", mobile);
		// The mid query value must come back as a field value on the apply page.
		assertTrue(browser.get("register_apply.shtml?mid=7").body.contains("value=\"7\""));
		String apply = browser.post("tjix.do?method=saveapply", "mid", "7", "name", "小店", "username", "赵六", "mobile", mobile,
				"type", "1", "note", "", "province", "北京", "city", "北京", "county", "东城", "address", "一号").body;
		assertTrue(apply, apply.contains("register_basic.shtml"));
		assertEquals("赵六", rows("select username from merchants_apply where mobile = ?", mobile).get(0).get("username"));
		assertTrue(browser.get("register_basic.shtml").body.contains("method=registered"));
		assertTrue(browser.get("dic.do?method=toRegistered&sigen=" + sigen).body.contains("value=\"" + sigen + "\""));
		assertTrue(browser.get("dic.do?method=typeList").body.contains("餐饮美食"));

		String code = smsCode(browser, mobile);
		// Shop registration (type 1) with store details; the answer points on to the store page.
		String step1 = browser.post("dic.do?method=registered&sigen=" + sigen + "&type=1", "mobile", mobile, "code", code,
				"password", "pass1370", "username", "赵六", "storename", "赵六小店", "tid", "1", "scope", "餐饮", "province", "北京",
				"city", "北京", "county", "东城", "address", "一号", "flag", "", "note", "", "storephone", "010-1370", "coordinates", "").body;
		assertTrue(step1, step1.contains("register_store.shtml"));
		String mid = merchantId(mobile);
		Map<String, Object> user = rows("select * from merchants_user where id = ?", mid).get(0);
		assertEquals("赵六小店", user.get("storename"));
		assertEquals(merchantId("13700000003"), user.get("mid"));

		assertTrue(browser.get("register_store.shtml").body.contains("method=merchantsinfo"));
		// Multipart upload in the same session; the two .png values go as file parts.
		String info = upload(browser, "dic.do?method=merchantsinfo&type_flag=", "type", "1", "username", "赵六", "card", identity,
				"license", "L1370", "begin1", "2020-01-01", "end1", "2040-01-01", "begin2", "2020-01-01", "end2", "2030-01-01",
				"organization", "O1370", "taxcard", "", "cardfielis", "card.png", "licensefile", "licence.png");
		assertTrue(info, info.contains("register_bank.shtml"));
		Map<String, Object> userinfo = rows("select * from merchants_userinfo where mid = ?", mid).get(0);
		assertEquals(identity, userinfo.get("card"));
		String image = (String) userinfo.get("licensefile");
		// The licence file must sit in this merchant's own folder and exist on disk.
		assertTrue(image, image.startsWith("/data/resources/image/union/merchants/" + mid + "/") && new File(image).isFile());

		assertTrue(browser.get("register_bank.shtml").body.contains("method=merchantsbank"));
		String bank = browser.post("dic.do?method=merchantsbank&type=1&realname=" + enc("赵六") + "&identity=" + identity,
				"card", card, "bank", "招商银行", "bankno", "308584000013", "password", "pay1370").body;
		assertTrue(bank, bank.contains("register_over.shtml") && bank.contains("请等待审核"));
		// The shop's card waits in state 1, and the answer asks the user to wait for review.
		assertEquals("1", rows("select state from merchants_bankcard where mid = ?", mid).get(0).get("state"));
		assertTrue(browser.get("register_over.shtml").body.contains("index.shtml"));

		// Before approval the login answer carries the under-review text.
		assertTrue(loginAnswer(mobile, "pass1370").contains("审核中"));
		db.update("update merchants_user set state = '0' where id = ?", mid); // the shop audit passes
		login(mobile, "pass1370");
		// Pairs: each even index is a path fetched with the registration browser, and the next
		// entry is text that page must contain.
		String[] invenst = { "dic.do?method=toRegisteredByInvenst", "name=\"type\" value=\"0\"", "register_store_invenst.shtml",
				"type_flag=0", "register_bank_invenst.shtml", "name=\"type\" value=\"0\"", "register_over_invenst.shtml", "index.shtml" };
		for (int i = 0; i < invenst.length; i += 2) {
			assertTrue(invenst[i], browser.get(invenst[i]).body.contains(invenst[i + 1]));
		}
	}

	/** A merchant who forgot the password finds the account, gets an SMS code, proves the ID card and sets a new password. */
	@Test
	public void merchantRetrievesPassword() throws Exception {
		String mobile = "13700000004", identity = "13700019900101003X";
		merchant(mobile, "1");
		String mid = merchantId(mobile);
		db.update("delete from merchants_userinfo where card = ?", identity);
		// The ID card the retrieve step compares with; any leftover row with this card is removed
		// first.
		db.update("insert into merchants_userinfo (mid, type, name, card, state) values (?, '1', '钱七', ?, '0')", mid, identity);
		Browser browser = new Browser();
		assertTrue(browser.get("password_retrieve.shtml").body.contains("method=retrievepassword_user"));
		// retrievepassword finds the account, then registeredone sends the code that sentCode
		// reads back.
		assertTrue(browser.post("tjix.do?method=retrievepassword", "mobile", mobile).body.contains("\"status\":\"200\""));
		assertTrue(browser.post("dic.do?method=registeredone", "phone", mobile).body.contains("\"status\":\"200\""));
		String unknown = browser.post("tjix.do?method=retrievepassword_user", "card", "137000199909099999", "code", sentCode(mobile)).body;
		// The right code with another card number is refused with the ID-number error.
		assertTrue(unknown, unknown.contains("身份证号码错误"));
		String user = browser.post("tjix.do?method=retrievepassword_user", "card", identity, "code", sentCode(mobile)).body;
		assertTrue(user, user.contains("password_reset.shtml"));
		assertTrue(browser.get("password_reset.shtml").body.contains("method=retrievepassword_reset"));
		// Only the new password is posted; the member comes from the checks before it.
		String reset = browser.post("tjix.do?method=retrievepassword_reset", "password", "new1370").body;
		assertTrue(reset, reset.contains("password_over.shtml"));
		assertTrue(browser.get("password_over.shtml").body.contains("index.shtml"));
		login(mobile, "new1370");
	}

	/** The bulk registration of platform partners for test data. */
	@Test
	public void registeredinfoRegistersPartners() throws Exception {
		forget("13700000010");
		forget("13700000011");
		db.update("delete from cf_user_info where phone = '13700000012'");
		// Admin account of type 3 whose password is stored through DESCode.requestXml.
		db.update("insert into cf_user_info (phone, password, type, state) values ('13700000012', ?, '3', '0')", DESCode.requestXml("secret12"));
		Browser admin = new Browser();
		admin.get("captcha.jsp");
		// The captcha answer is read straight from the session attribute loginCode.
		admin.post("cf/dic.do?method=UserLogin", "phone", "13700000012", "password", "secret12", "checkcode",
				(String) admin.session().getAttribute("loginCode"));
		// This sid–eid range must cover the two mobiles checked below; the answer is a JSON
		// object.
		String answer = admin.get("dic.do?method=registeredinfo&sid=-99999990&eid=-99999988").body;
		assertTrue(answer, answer.startsWith("{"));
		for (String mobile : new String[] { "13700000010", "13700000011" }) {
			assertEquals("0", rows("select state from merchants_user where mobile = ?", mobile).get(0).get("state"));
			assertEquals(1, rows("select * from merchants_bankcard where mid = ?", merchantId(mobile)).size());
			// Each partner has state 0 and one card, and logs in with 123456.
			login(mobile, "123456");
		}
	}

	/** What registration and the password jobs refuse. */
	@Test
	public void wrongCodesCardsAndPasswordsAreRefused() throws Exception {
		String mobile = "13700000006", identity = "137000199001010069";
		Browser registered = merchant(mobile, "1");
		String mid = merchantId(mobile);
		db.update("delete from merchants_userinfo where card = ?", identity);
		db.update("insert into merchants_userinfo (mid, type, name, card, state) values (?, '1', '孙八', ?, '0')", mid, identity);
		db.update("delete from merchants_bankcard where card = '1370000000000042'");
		// Card with pay password pay1370, used by the wrong-old-password check at the end.
		db.update("insert into merchants_bankcard (mid, card, state, pay_password) values (?, '1370000000000042', '0', ?)", mid, DESCode.requestXml("pay1370"));
		Browser browser = new Browser();
		// For a taken mobile, contractList answers already-registered and registeredone refuses
		// with 403.
		assertTrue(browser.post("dic.do?method=contractList", "mobile", mobile).body.contains("手机号已注册"));
		assertTrue(browser.post("dic.do?method=registeredone", "phone", mobile).body.contains("\"status\":\"403\""));
		forget("13700000007");
		String code = smsCode(browser, "13700000007");
		// Appending a digit makes a wrong code, and no user row may appear.
		String wrong = browser.post("dic.do?method=registeredEntrepreneurship", "mobile", "13700000007", "code", code + "1", "password", "x").body;
		assertTrue(wrong, wrong.contains("\"status\":\"403\""));
		assertEquals(0, rows("select * from merchants_user where mobile = '13700000007'").size());
		// Now the right code, so the card step below has a user to work on.
		browser.post("dic.do?method=registeredEntrepreneurship", "mobile", "13700000007", "code", code, "password", "x");
		String badId = browser.post("dic.do?method=merchantscybank&type=2&realname=" + enc("王五") + "&identity=137000199001010020",
				"card", "1370000000000034", "bank", "招商银行", "bankno", "1", "password", "p").body;
		// This identity fails the ID check, leaving the user in state 1.
		assertTrue(badId, badId.contains("身份证信息校验失败"));
		assertEquals("1", rows("select state from merchants_user where mobile = '13700000007'").get(0).get("state"));

		assertTrue(browser.post("tjix.do?method=retrievepassword", "mobile", "13700009999").body.contains("用户不存在"));
		// Looks up the member and sends a code, so the next request reaches the code comparison.
		browser.post("tjix.do?method=retrievepassword", "mobile", mobile);
		browser.post("dic.do?method=registeredone", "phone", mobile);
		// A wrong SMS code after a valid lookup gives the code-error text.
		assertTrue(browser.post("tjix.do?method=retrievepassword_user", "card", identity, "code", "x").body.contains("验证码错误"));
		// Both password jobs refuse a wrong old password.
		assertTrue(registered.post("tjix.do?method=account_password", "oldpassword", "nope", "newpassword", "y").body.contains("旧密码错误"));
		assertTrue(registered.post("dic.do?method=updateTakePasswod", "oldpassword", "nope", "newpassword", "y").body.contains("旧密码错误"));
	}

	/** A code registers only the phone it was sent to; bulk registration needs the admin; a mobile with an apostrophe is unknown. */
	@Test
	public void codesPartnersAndOddMobiles() throws Exception {
		forget("13700000008");
		forget("13700000009");
		forget("13700000010");
		Browser browser = new Browser();
		String code = smsCode(browser, "13700000008");
		// A code sent to one phone cannot register another by either path.
		String cy = browser.post("dic.do?method=registeredEntrepreneurship", "mobile", "13700000009", "code", code, "password", "pass1370").body;
		String shop = browser.post("dic.do?method=registered&type=1", "mobile", "13700000009", "code", code, "password", "pass1370").body;
		assertTrue(cy + shop, cy.contains("\"status\":\"403\"") && shop.contains("\"status\":\"403\""));
		assertEquals(0, rows("select * from merchants_user where mobile = '13700000009'").size());

		// This fresh browser has no admin login, so nothing is registered.
		new Browser().get("dic.do?method=registeredinfo&sid=-99999990&eid=-99999989");
		assertEquals(0, rows("select * from merchants_user where mobile = '13700000010'").size());

		// A mobile with an apostrophe is unknown to login and counts as free for contractList.
		assertTrue(loginAnswer("1370000'0001", "x").contains("用户不存在"));
		assertTrue(new Browser().post("dic.do?method=contractList", "mobile", "1370000'0001").body.contains("\"status\":\"200\""));
	}

	/**
	 * Deletes the child rows found through the user's id before the merchants_user row itself; the
	 * subqueries need that row, so the order can't change.
	 */
	private static void forget(String mobile) {
		String ids = "select id from merchants_user where mobile = ?";
		db.update("delete from merchants_bankcard where mid in (" + ids + ")", mobile);
		db.update("delete from merchants_userinfo where mid in (" + ids + ")", mobile);
		db.update("delete from checkbankrecord where uid in (" + ids + ")", mobile);
		db.update("delete from tg_sigen where mid in (" + ids + ")", mobile);
		db.update("delete from merchants_user where mobile = ?", mobile);
	}

	/** contractList then registeredone, as the registration page does; the code as the SMS brought it. */
	private static String smsCode(Browser browser, String mobile) throws Exception {
		String checked = browser.post("dic.do?method=contractList", "mobile", mobile).body;
		assertTrue(checked, checked.contains("\"status\":\"200\""));
		String sent = browser.post("dic.do?method=registeredone", "phone", mobile).body;
		assertTrue(sent, sent.contains("\"status\":\"200\""));
		// The page answers only report status 200; the code itself comes from the sms endpoint.
		return sentCode(mobile);
	}

	private static String sentCode(String mobile) throws Exception {
		// Takes the first run of six digits in the text, so no other run of six or more digits may
		// come before the code there.
		Matcher code = Pattern.compile("\\d{6}").matcher(read(new URL(standin + "sms?mobile=" + mobile).openStream()));
		assertTrue(code.find());
		return code.group();
	}

	/**
	 * Unlike login, returns the raw answer without asserting, for checking refusals.
	 */
	private static String loginAnswer(String mobile, String password) throws Exception {
		Browser browser = new Browser();
		browser.get("captcha.jsp");
		String code = (String) browser.session().getAttribute("loginCode");
		return browser.post("dic.do?method=longin", "mobile", mobile, "code", code, "password", password).body;
	}

	private static Browser login(String mobile, String password) throws Exception {
		Browser browser = new Browser();
		browser.get("captcha.jsp");
		String code = (String) browser.session().getAttribute("loginCode");
		String answer = browser.post("dic.do?method=longin", "mobile", mobile, "code", code, "password", password).body;
		assertTrue(answer, answer.contains("\"status\":\"200\""));
		// Returns the same browser that sent the accepted login, for requests made as that
		// merchant.
		return browser;
	}

	/** A multipart form as the browser sends it; a value ending in .png is sent as a file of that name. */
	private static String upload(Browser browser, String path, String... fields) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
		// Reuses the browser's cookie so the upload runs in its session.
		c.setRequestProperty("Cookie", browser.cookie);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b1370");
		c.setDoOutput(true);
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			body.append("--b1370\r\nContent-Disposition: form-data; name=\"").append(fields[i]).append('"');
			if (fields[i + 1].endsWith(".png")) {
				// File parts carry the fixed bytes PNG1370, not a real image.
				body.append("; filename=\"").append(fields[i + 1]).append("\"\r\nContent-Type: image/png\r\n\r\nPNG1370\r\n");
			} else {
				body.append("\r\n\r\n").append(fields[i + 1]).append("\r\n");
			}
		}
		// The closing boundary goes last; UTF-8 keeps the Chinese field values intact.
		c.getOutputStream().write(body.append("--b1370--\r\n").toString().getBytes("UTF-8"));
		return read(c.getInputStream());
	}

	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// Copies until end of stream, then closes it and decodes the bytes as UTF-8.
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}

	private static String enc(String value) throws Exception {
		// For values placed in a query string.
		return java.net.URLEncoder.encode(value, "UTF-8");
	}

	/** The reset step takes only the member whose own SMS code and ID card passed the steps before it. */
	@Test
	public void passwordIsResetOnlyAfterTheMembersOwnChecks() throws Exception {
		String mobile = "13700000012", other = "13700000013", identity = "137000199001010133";
		merchant(mobile, "1");
		merchant(other, "1");
		db.update("delete from merchants_userinfo where card = ?", identity);
		// The card belongs to other, not to mobile.
		db.update("insert into merchants_userinfo (mid, type, name, card, state) values (?, '1', '周九', ?, '0')", merchantId(other), identity);
		Browser browser = new Browser();
		assertTrue(browser.post("tjix.do?method=retrievepassword", "mobile", "1370000'0012").body.contains("用户不存在"));
		browser.post("tjix.do?method=retrievepassword", "mobile", mobile);
		// A reset before any check must change nothing.
		browser.post("tjix.do?method=retrievepassword_reset", "password", "new1370");
		browser.post("dic.do?method=registeredone", "phone", mobile);
		// mobile's own code with other's card is refused.
		assertTrue(browser.post("tjix.do?method=retrievepassword_user", "card", identity, "code", sentCode(mobile)).body.contains("\"status\":\"403\""));
		browser.post("tjix.do?method=retrievepassword", "mobile", other);
		// After the lookup switches to other, mobile's code still doesn't pass for other.
		assertTrue(browser.post("tjix.do?method=retrievepassword_user", "card", identity, "code", sentCode(mobile)).body.contains("\"status\":\"403\""));
		browser.post("tjix.do?method=retrievepassword_reset", "password", "new1370");
		// Both still log in with their old password, so no reset took effect.
		login(mobile, "secret123");
		login(other, "secret123");
	}
}
