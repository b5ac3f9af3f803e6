/*
 * Exercises the phone app's endpoints under admin.do by posting form fields and reading answers
 * that call() turns from the responseXml form into the first object of a JSON array, where status
 * 10000 means success and 10001 refusal. Every test merchant uses a mobile starting 1374, and
 * clean() deletes their rows from each touched table before each test. SMS codes are read back
 * from the server at standin, and the tests check that the answers themselves do not carry the
 * code. Registration, login and password reset run one after another through the same Browser.
 */
package com.gallavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import com.gallavio.util.DESCode;

/** The phone app's API on /admin (AdminDataManagerAction): answers are DES-encrypted JSON arrays. */
public class PhoneApiJobsTest extends WebAppTestBase {

	/**
	 * JUnit builds a new test instance for each test method, so each test starts with a fresh
	 * Browser and session.
	 */
	private final Browser app = new Browser();

	@Before
	public void clean() {
		// Every delete below selects its merchants through this subquery, so merchants_user has to
		// be cleared last, or the earlier deletes would no longer find the ids and would leave
		// rows behind.
		String mine = "(select id from merchants_user where mobile like '1374%')";
		// Order rows are matched by their own mobile as well as by merchant id.
		db.update("delete from merchants_pioneer_business where mid in " + mine + " or mobile like '1374%'");
		db.update("delete from merchants_pioneer_record where mid in " + mine);
		db.update("delete from merchants_pioneer_position where mid in " + mine);
		db.update("delete from merchants_pioneer_total where mid in " + mine);
		db.update("delete from merchants_bankcard where mid in " + mine);
		// Invitation codes are mobiles in these tests, so rows whose sigen starts with 1374 go
		// too.
		db.update("delete from merchants_pioneer_sigen where mid in " + mine + " or sigen like '1374%'");
		for (String table : new String[] { "tg_sigen", "merchants_settlement", "merchants_integral" }) {
			db.update("delete from " + table + " where mid in " + mine);
		}
		db.update("delete from merchants_user where mobile like '1374%'");
	}

	/** The app's answer: DES-decrypted, the first object of the JSON array. */
	private JSONObject call(String method, String... fields) throws Exception {
		// fields are name, value pairs; a status other than 200 fails with the raw body as the
		// message.
		Response r = app.post("admin.do?method=" + method, fields);
		assertEquals(r.body, 200, r.status);
		// A null from responseXml fails the assertion below, again showing the raw body.
		String plain = DESCode.responseXml(r.body);
		assertTrue(r.body, plain != null);
		// Only the first object is returned; any later array elements are ignored.
		return new JSONArray(plain).getJSONObject(0);
	}

	/** The last SMS the stand-in got for this mobile. */
	private static String readSms(String mobile) throws Exception {
		// Reads the SMS text for this mobile as the server at standin answers it.
		InputStream in = new URL(standin + "sms?mobile=" + mobile).openStream();
		// The \A delimiter makes the whole response a single token; an empty body has no token and
		// yields an empty string.
		Scanner text = new Scanner(in, "UTF-8").useDelimiter("\\A");
		return text.hasNext() ? text.next() : "";
	}

	private long insertMerchant(String mobile) {
		// The password is stored in requestXml form, which the registration test shows responseXml
		// turning back into the plain text.
		db.update("insert into merchants_user (mobile, login_password, state, sysdate) values (?, ?, '0', now())", mobile,
				DESCode.requestXml("secret123"));
		// The id comes back as text and is parsed to a long; callers turn it back into a string
		// for the requestXml form and for queries.
		return Long.parseLong(merchantId(mobile));
	}

	@Test
	public void registerLoginAndResetPassword() throws Exception {
		String phone = "13740000001";
		// Asking for a registration code sends an SMS to the phone.
		JSONObject code = call("getCodeByRegister", "phone", phone);
		assertEquals(code.toString(), "10000", code.getString("status"));
		// The code may reach the phone only by SMS, never inside the answer.
		assertFalse(code.toString(), code.has("code"));
		// Keeps only the first six-digit run after the leading non-digits, so a body like "code
		// 123456 ok" becomes "123456".
		String sms = readSms(phone).replaceAll("\\D*(\\d{6}).*", "$1");
		// the flag without the code sent does not register
		assertEquals("10001", call("register", "flag", "1", "phone", phone, "password", "pass1234").getString("status"));
		// No row for the phone proves the refused registration wrote nothing.
		assertEquals(0, rows("select id from merchants_user where mobile = ?", phone).size());

		// The same call with the SMS code is accepted.
		JSONObject reg = call("register", "flag", "1", "phone", phone, "code", sms, "password", "pass1234");
		assertEquals(reg.toString(), "10000", reg.getString("status"));
		long id = Long.parseLong(merchantId(phone));
		// The stored password turns back into the plain one through responseXml.
		assertEquals("pass1234", DESCode.responseXml((String) rows("select login_password from merchants_user where id = ?", id)
				.get(0).get("login_password")));
		// Registration also creates exactly one tg_sigen row, keyed by the new id as text.
		assertEquals(1, rows("select * from tg_sigen where mid = ?", "" + id).size());
		// A second registration of the same phone is refused even with a valid code.
		assertEquals("10001", call("register", "flag", "1", "phone", phone, "code", sms, "password", "x12345").getString("status"));
		// A registration code is no longer sent for a phone that is already registered.
		assertEquals("10001", call("getCodeByRegister", "phone", phone).getString("status"));

		JSONObject login = call("login", "phone", phone, "password", "pass1234");
		assertEquals(login.toString(), "10000", login.getString("status"));
		// The login answer carries the id in responseXml form, decoding to the merchant's row id.
		assertEquals("" + id, DESCode.responseXml(login.getString("id")));
		// A wrong password and an unknown phone both give 10001 but with different messages.
		JSONObject refused = call("login", "phone", phone, "password", "wrong99");
		assertEquals("10001", refused.getString("status"));
		assertEquals("密码错误，请重新输入！", refused.getString("message"));
		JSONObject unknown = call("login", "phone", "13740009999", "password", "pass1234");
		assertEquals("10001", unknown.getString("status"));
		assertEquals("该用户不存在，请重新输入！", unknown.getString("message"));

		// 忘记密码：校验手机号，短信验证码，重设
		JSONObject check = call("getPasswordCheckPhone", "phone", phone);
		// Checking the phone for a password reset returns the user id in plain text.
		assertEquals(check.toString(), "10000", check.getString("status"));
		assertEquals("" + id, check.getString("userid"));
		// sigen packs id and phone as id_phone, for example 42_13740000001 for id 42.
		assertEquals(id + "_" + phone, DESCode.responseXml(check.getString("sigen")));
		JSONObject sent = call("getCode", "phone", phone);
		assertEquals(sent.toString(), "10000", sent.getString("status"));
		// Neither the code nor the user id may appear in the answer.
		assertFalse(sent.toString(), sent.has("code") || sent.has("uid"));
		// the user id without the code sent does not reset
		assertEquals("10001", call("resetPassword", "mid", DESCode.requestXml("" + id), "password", "stolen99").getString("status"));
		// This reset names no user, only the freshly sent code and the new password, and is
		// accepted.
		JSONObject reset = call("resetPassword", "code", readSms(phone).replaceAll("\\D*(\\d{6}).*", "$1"), "password", "newpass99");
		assertEquals(reset.toString(), "10000", reset.getString("status"));
		// The new password now works at login.
		assertEquals("10000", call("login", "phone", phone, "password", "newpass99").getString("status"));
	}

	@Test
	public void pioneerOrderAndCardPayment() throws Exception {
		// Two merchants are seeded, both with password secret123.
		long me = insertMerchant("13740000011");
		long inviter = insertMerchant("13740000012");
		// This row makes the inviter's mobile the invitation code passed as sigen below.
		db.update("insert into merchants_pioneer_sigen (mid, pid, sigen, state) values (?, '', '13740000012', '0')", "" + inviter);
		String id = DESCode.requestXml("" + me);

		// An apply_type 2 order is priced at 0.5 in the answer.
		JSONObject order = call("savePioneerOrder", "id", id, "sigen", "13740000012", "psigen", "", "apply_type", "2");
		assertEquals(order.toString(), "10000", order.getString("status"));
		String orderno = order.getString("orderno");
		assertEquals("0.5", order.getString("money"));
		// The order row points to the inviter as pid, carries the buyer's mobile and stays at
		// state 1 until paid.
		assertEquals("" + inviter + "|13740000011|1|2", rows("select concat(pid, '|', mobile, '|', state, '|', apply_type) x"
				+ " from merchants_pioneer_business where mid = ? and ordernumber = ?", "" + me, orderno).get(0).get("x"));

		// The card type lookup answers type 1 and a bank name for this number.
		JSONObject card = call("getCardType", "id", id, "cardno", "6225880012345678");
		assertEquals(card.toString(), "10000", card.getString("status"));
		assertEquals("1", card.getString("type"));
		assertEquals("招商银行", card.getString("bankTrueName"));
		// An unknown card number is refused.
		assertEquals("10001", call("getCardType", "id", id, "cardno", "9999990000000000").getString("status"));

		// Sending the payment details triggers an SMS to the given phone and echoes the order
		// number.
		JSONObject pay = call("getPaymentCode", "id", id, "phone", "13740000011", "cardno", "6225880012345678", "orderno", orderno,
				"realname", "张三", "identity", "110101199003070011", "cardtype", "1");
		assertEquals(pay.toString(), "10000", pay.getString("status"));
		assertEquals(orderno, pay.getString("orderno"));
		// Every non-digit is removed from the SMS, leaving its digits as the check code.
		String checkcode = readSms("13740000011").replaceAll("\\D", "");
		// 网关：客户未付款前答未付
		JSONObject unpaid = call("confirmPay", "id", id, "code", checkcode, "orderno", orderno, "type", "1");
		assertEquals(unpaid.toString(), "10001", unpaid.getString("status"));
		// POSTing paid for this order number marks it paid on that server; the same code then
		// confirms.
		HttpURLConnection paid = (HttpURLConnection) new URL(standin + "paid?orderno=" + orderno).openConnection();
		paid.setRequestMethod("POST");
		assertEquals(200, paid.getResponseCode());
		JSONObject ok = call("confirmPay", "id", id, "code", checkcode, "orderno", orderno, "type", "1");
		assertEquals(ok.toString(), "10000", ok.getString("status"));
	}

	@Test
	public void pioneerEarningsQueries() throws Exception {
		// me sits under parent in the tree, and member is the merchant whose trades earn me money.
		long me = insertMerchant("13740000021");
		long member = insertMerchant("13740000022");
		long parent = insertMerchant("13740000023");
		// me's own mobile is its sigen, and parent is its pid.
		db.update("insert into merchants_pioneer_sigen (mid, pid, sigen, state) values (?, ?, '13740000021', '0')", "" + me, "" + parent);
		db.update("insert into merchants_pioneer_position (mid, position_type, state) values (?, '2', '0')", "" + me);
		// Totals are stored as text; getBusinessExplain reports them back.
		db.update("insert into merchants_pioneer_total (mid, total, balance, frozen, count) values (?, '88.5', '60', '1', '3')", "" + me);
		// The bank card belongs to parent, so list2 shows the parent's card holder.
		db.update("insert into merchants_bankcard (mid, realname, card) values (?, '王五', '6225880012345678')", "" + parent);
		// member's order has me as pid.
		db.update("insert into merchants_pioneer_business (mid, pid, price, ordernumber, state) values (?, ?, '0.5', '1374000001', '0')",
				"" + member, "" + me);
		// Two records for me from member: a type 1 trade and, two days later, a type 2 trade.
		db.update("insert into merchants_pioneer_record (mid, tid, trade_total, trade_type, trade_date, state) values"
				+ " (?, ?, '12.5', '1', '2024-05-13 10:00:00', '0'), (?, ?, '3', '2', '2024-05-15 09:00:00', '0')",
				"" + me, "" + member, "" + me, "" + member);
		// Every call below identifies me by its id in requestXml form.
		String id = DESCode.requestXml("" + me);

		JSONObject explain = call("getBusinessExplain", "id", id);
		assertEquals(explain.toString(), "10000", explain.getString("status"));
		// The answer's fields hold map-style text such as total=88.5, not nested JSON.
		assertTrue(explain.toString(), explain.getString("user_detail").contains("total=88.5"));
		assertTrue(explain.toString(), explain.getString("list2").contains("realname=王五"));

		// The requested date is a Wednesday; the seven days start at that week's Monday, so the
		// type 1 record lands at index 0 and the type 2 record at index 2.
		JSONObject week = call("getObjectlist", "id", id, "date", "2024-05-15");
		assertEquals(week.toString(), "10000", week.getString("status"));
		// b is a JSON array carried as a string inside the answer.
		JSONArray days = new JSONArray(week.getString("b"));
		assertEquals(7, days.length());
		assertEquals("2024-05-13", days.getJSONObject(0).getString("day"));
		assertEquals(12.5, days.getJSONObject(0).getDouble("trade_type1"), 0.001);
		assertEquals(3, days.getJSONObject(2).getDouble("trade_type2"), 0.001);

		// Trade type 1 details list the mobile of the member who traded.
		JSONObject details = call("getBusinessByTradeType", "id", id, "tradeType", "1");
		assertEquals(details.toString(), "10000", details.getString("status"));
		assertTrue(details.toString(), details.getString("list").contains("mobile=13740000022"));
	}
}
