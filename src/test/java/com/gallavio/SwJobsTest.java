/*
 * Drives the SW agency pages over HTTP against the running webapp, checking both the pages and the
 * database rows they write. The flow test seeds a referrer with a sigen code and a money row. It
 * then lets a member apply and an admin approve, and walks orders through status 1 (unpaid), 2
 * (paid), 3 (delivered) and 4 (confirmed), checking balances after each step. The guard test
 * checks that anonymous and plain-member requests are turned away and write no order. user()
 * clears and recreates each account first, so runs can repeat against the same database and both
 * tests can reuse MEMBER.
 */
package com.gallavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import com.gallavio.util.DESCode;
import com.gallavio.util.Md5Util;

/** The SW agency system (/sw/admin.do): member side and admin back office. */
public class SwJobsTest extends WebAppTestBase {

	/**
	 * Phone numbers identify the test users; user() deletes and recreates the account for each, so
	 * every test starts with no SW rows for it.
	 */
	private static final String MEMBER = "13770000001";
	private static final String REFERRER = "13770000002";
	private static final String ADMIN = "13770000009";

	/** apply → admin passes it → member orders, pays from balance → admin delivers → member confirms. */
	@Test
	public void agencyApplicationAndOrderFlow() throws Exception {
		// Type "1" accounts act as members and type "3" as the admin; the returned cf_user_info
		// ids are the uid values used in every sw_ table.
		String uid = user(MEMBER, "1");
		String tuid = user(REFERRER, "1");
		// S1377002 is the sigen the application form sends, so applying resolves the member's tuid
		// to the referrer through this row.
		db.update("insert into sw_user_sigen (uid, tuid, sigen, state) values (?, '', 'S1377002', '0')", tuid);
		// Starting the referrer's total_money at 100 makes the later 5100.0 show a credit of
		// exactly 5000 on approval.
		db.update("insert into sw_user_money (uid, add_money, total_money, state) values (?, '0', '100', '0')", tuid);
		user(ADMIN, "3");
		Browser m = login(MEMBER);
		Browser a = login(ADMIN);

		// the CF index the login lands on leads to the SW system
		assertTrue(m.get("cf/index.shtml").body.contains("/sw/index.shtml\">代理系统</a>"));
		// member: home, application page, apply (too little, then enough for grade 4 = 50000)
		assertTrue(m.get("sw/index.shtml").body.contains("method=toApply"));
		// Before any application the session holds apply_state 1; it is read straight from the
		// server session, not from the page.
		assertEquals(1, m.session().getAttribute("apply_state"));
		assertTrue(m.get("sw/admin.do?method=toApply").body.contains("未申请"));
		String[] form = { "agency_grade", "4", "identity", "110101199001011377", "email", "m@1377.example", "province", "北京",
				"city", "北京", "county", "东城", "address", "一号", "province_code", "11", "city_code", "1101", "county_code", "110101",
				"self_code", "110101", "super_code", "1101", "sigen", "S1377002" };
		// Money 4 is refused with the shortfall message and no apply row is written; money 5
		// passes and is stored as 50000.0, as asserted below.
		assertTrue(m.post("sw/admin.do?method=apply", with(form, "money", "4")).body.contains("投资金额不足"));
		assertEquals(0, rows("select id from sw_agency_apply where uid = ?", uid).size());
		assertEquals("sw_user_to_apply.shtml", m.post("sw/admin.do?method=apply", with(form, "money", "5")).location);
		Map<String, Object> apply = rows("select * from sw_agency_apply where uid = ?", uid).get(0);
		assertEquals("1", apply.get("receipt_flag"));
		assertEquals(tuid, apply.get("tuid"));
		assertEquals("50000.0", apply.get("money"));
		assertEquals(MEMBER, apply.get("phone"));
		// Applying gives the member a pending sigen (state '1') equal to the first 8 characters of
		// the MD5 of the phone; approval turns it to state '0'.
		assertEquals(Md5Util.MD5(MEMBER).substring(0, 8), rows("select sigen from sw_user_sigen where uid = ? and state = '1'", uid).get(0).get("sigen"));
		assertTrue(m.get("sw/sw_user_to_apply.shtml").body.contains("审核中"));

		// admin: pending list, detail, pass
		assertTrue(a.get("sw/admin.do?method=swAdminIndex").body.contains("method=swAdminApplay"));
		String aid = apply.get("id").toString();
		assertTrue(a.get("sw/admin.do?method=swAdminApplay").body.contains("method=swAdminApplayPass&id=" + aid));
		// The detail page takes the member uid, while pass takes the apply row id.
		String detail = a.get("sw/admin.do?method=swAdminApplayPassDetail&id=" + uid).body;
		assertTrue(detail, detail.contains("110101199001011377") && detail.contains("用户" + REFERRER));
		assertEquals("sw_admin_join_manager.shtml", a.get("sw/admin.do?method=swAdminApplayPass&id=" + aid).location);
		// Once passed, the application no longer appears in the join manager list.
		assertTrue(!a.get("sw/sw_admin_join_manager.shtml").body.contains("110101199001011377"));
		apply = rows("select * from sw_agency_apply where id = ?", aid).get(0);
		assertEquals("2", apply.get("receipt_flag"));
		// receipt_uid records which admin passed it, as the admin's cf_user_info id in string
		// form.
		assertEquals(rows("select id from cf_user_info where phone = ?", ADMIN).get(0).get("id").toString(), apply.get("receipt_uid"));
		assertEquals("0", rows("select state from sw_user_sigen where uid = ?", uid).get(0).get("state"));
		// Approval creates the member's balance (35000.0) plus one money and one integral row, and
		// credits the referrer 5000 in both sw_user_money (100 to 5100.0) and sw_tg_detail.
		assertEquals("35000.0", balance(uid));
		assertEquals(1, rows("select id from sw_user_money where uid = ?", uid).size());
		assertEquals(1, rows("select id from sw_user_integral where uid = ?", uid).size());
		assertEquals("5100.0", rows("select total_money from sw_user_money where uid = ?", tuid).get(0).get("total_money"));
		assertEquals("5000.0", rows("select money from sw_tg_detail where uid = ? and tuid = ?", uid, tuid).get(0).get("money"));

		// member: approved now; info shows target and referrer
		m.get("sw/index.shtml");
		// apply_state is refreshed only by visiting the index, hence the get just before; 2 means
		// approved.
		assertEquals(2, m.session().getAttribute("apply_state"));
		String info = m.get("sw/admin.do?method=getUserInfo").body;
		assertTrue(info, info.contains("<td>500.0</td>") && info.contains("<td>用户" + REFERRER + "</td>"));
		assertTrue(m.get("sw/admin.do?method=toUserProfit").body.contains("我的收益"));
		assertTrue(m.get("sw/admin.do?method=toAgencySystem").body.contains("代理制度"));

		// member orders: 1 x 90 paid at once, 1000 x 90 left unpaid; paying fails until the balance suffices
		String list = m.get("sw/admin.do?method=toUserOrderList").body;
		assertTrue(list, list.contains("35000.0") && list.contains("商品四") && list.contains("name=\"number4\""));
		// One unit of product one costs 90 and is paid at once from the balance, 35000.0 to
		// 34910.0, before the redirect to the member's order list.
		assertEquals("sw_to_user_order_manager.shtml", m.post("sw/admin.do?method=toPay", "number1", "1", "number2", "0", "number3", "0", "number4", "0").location);
		assertEquals("34910.0", balance(uid));
		// a negative quantity beside a larger positive one: refused, nothing credited
		m.post("sw/admin.do?method=toPay", "number1", "11", "number2", "0", "number3", "0", "number4", "-10");
		assertEquals("34910.0", balance(uid));
		// 1000 units total 90000.0, more than the balance, so the order is kept with status 1 and
		// nothing is debited.
		m.post("sw/admin.do?method=toPay", "number1", "1000", "number2", "0", "number3", "0", "number4", "0");
		assertEquals("34910.0", balance(uid));
		Map<String, Object> small = rows("select * from sw_order where uid = ? and totalprice = '90.0'", uid).get(0);
		Map<String, Object> big = rows("select * from sw_order where uid = ? and totalprice = '90000.0'", uid).get(0);
		assertEquals("2", small.get("status"));
		assertEquals("1", big.get("status"));
		String id = big.get("id").toString();
		assertTrue(m.get("sw/sw_to_user_order_manager.shtml").body.contains(big.get("orderno").toString()));
		// Paying while the balance is short still redirects but leaves status 1. Raising the
		// balance to 100000 directly in the table lets the retry succeed, leaving 100000 - 90000 =
		// 10000.0.
		assertEquals("sw_to_user_order_manager.shtml", m.get("sw/admin.do?method=swUserPayOrder&id=" + id).location);
		assertEquals("1", status(id));
		db.update("update sw_user_balance set balance = '100000' where uid = ?", uid);
		m.get("sw/admin.do?method=swUserPayOrder&id=" + id);
		assertEquals("2", status(id));
		assertEquals("10000.0", balance(uid));

		// admin: order list, deliver; member confirms; admin marks another unpaid order paid
		assertTrue(a.get("sw/admin.do?method=swAdminOrderManager").body.contains(big.get("orderno").toString()));
		// Delivery moves a paid order from 2 to 3, and the member's confirmation moves it to 4.
		assertEquals("sw_admin_order_manager.shtml", a.get("sw/admin.do?method=swAdminDeliver&id=" + id).location);
		assertEquals("3", status(id));
		assertEquals("sw_to_user_order_manager.shtml", m.get("sw/admin.do?method=swUserComfirmDeliver&id=" + id).location);
		assertEquals("4", status(id));
		// Another 1000-unit order stays unpaid until swAdminPaysuccess marks it 2, after which the
		// admin list offers delivery.
		m.post("sw/admin.do?method=toPay", "number1", "0", "number2", "0", "number3", "0", "number4", "1000");
		String unpaid = rows("select id from sw_order where uid = ? and status = '1'", uid).get(0).get("id").toString();
		assertEquals("sw_admin_order_manager.shtml", a.get("sw/admin.do?method=swAdminPaysuccess&id=" + unpaid).location);
		assertEquals("2", status(unpaid));
		assertTrue(a.get("sw/sw_admin_order_manager.shtml").body.contains("swAdminDeliver"));

		// admin: users, info, business, edit
		assertTrue(a.get("sw/admin.do?method=swAdminUserManager").body.contains("<td>用户" + MEMBER + "</td>"));
		String ai = a.get("sw/admin.do?method=swAdminInfo&id=" + uid).body;
		// The admin info page shows the member's sigen and the referrer's realname, both set up
		// above.
		assertTrue(ai, ai.contains(Md5Util.MD5(MEMBER).substring(0, 8)) && ai.contains("<td>用户" + REFERRER + "</td>"));
		assertTrue(a.get("sw/admin.do?method=swAdminBusiness&id=" + uid).body.contains("m@1377.example"));
		String edit = a.get("sw/admin.do?method=toswAdminEdit&id=" + uid).body;
		// The edit form carries the apply row id and the member uid as fields, which the save
		// below posts back.
		assertTrue(edit, edit.contains("name=\"id\" value=\"" + aid + "\"") && edit.contains("name=\"uid\" value=\"" + uid + "\""));
		Response saved = a.post("sw/admin.do?method=swAdminEdit", "id", aid, "uid", uid, "agency_grade", "3", "phone", MEMBER,
				"email", "new@1377.example", "province", "河北", "city", "石家庄", "county", "长安", "address", "二号", "money", "200000");
		// Saving redirects to the member's info page. Unlike the application, the money is stored
		// as sent (200000), and the edited grade and address replace the old ones.
		assertEquals("sw_admin_info.shtml?id=" + uid, saved.location);
		apply = rows("select * from sw_agency_apply where id = ?", aid).get(0);
		assertEquals("3", apply.get("agency_grade"));
		assertEquals("长安", apply.get("county"));
		assertEquals("200000", apply.get("money"));
		assertTrue(a.get("sw/sw_admin_info.shtml?id=" + uid).body.contains("new@1377.example"));
	}

	/** Without a login every job answers the login page; a member is no admin; a member without balance goes home. */
	@Test
	public void loginAndAdminGuards() throws Exception {
		Browser anon = new Browser();
		// Anonymous requests get the login page in the body instead of the SW page or the order
		// job.
		assertTrue(anon.get("sw/index.shtml").body.contains("method=UserLogin"));
		assertTrue(anon.get("sw/admin.do?method=toPay&number1=1&number2=0&number3=0&number4=0").body.contains("method=UserLogin"));
		String uid = user(MEMBER, "1");
		Browser m = login(MEMBER);
		// A type 1 member gets the login page on admin jobs, as if not logged in.
		for (String job : new String[] { "swAdminIndex", "swAdminOrderManager", "swAdminApplay" }) {
			assertTrue(job, m.get("sw/admin.do?method=" + job).body.contains("method=UserLogin"));
		}
		// A member with no sw_user_balance row is redirected with 301 to the SW home, and toPay
		// writes no order for it.
		Response r = m.get("sw/admin.do?method=toUserOrderList");
		assertEquals(301, r.status);
		assertEquals("sw_user_index.shtml", r.location);
		m.get("sw/admin.do?method=toPay&number1=1&number2=0&number3=0&number4=0");
		assertEquals(0, rows("select id from sw_order where uid = ?", uid).size());
	}

	/**
	 * Concatenates a base form with extra name/value pairs, keeping their order, so one form can
	 * be posted with different money values.
	 */
	private static String[] with(String[] form, String... more) {
		String[] all = new String[form.length + more.length];
		System.arraycopy(form, 0, all, 0, form.length);
		System.arraycopy(more, 0, all, form.length, more.length);
		return all;
	}

	/**
	 * Returns the balance column as the string the table holds; get(0) throws if the user has no
	 * balance row.
	 */
	private static String balance(String uid) {
		return (String) rows("select balance from sw_user_balance where uid = ?", uid).get(0).get("balance");
	}

	private static String status(String id) {
		// The id is bound as an Integer because it arrives as a string taken from a query row.
		return (String) rows("select status from sw_order where id = ?", Integer.valueOf(id)).get(0).get("status");
	}

	private static Browser login(String phone) throws Exception {
		Browser b = new Browser();
		// Fetching the captcha page creates the session and stores loginCode in it, so the test
		// reads the code from the server session. A good login redirects to index.shtml; otherwise
		// the page body becomes the failure message.
		b.get("captcha.jsp");
		String code = (String) b.session().getAttribute("loginCode");
		Response r = b.post("cf/dic.do?method=UserLogin", "phone", phone, "password", "secret12", "checkcode", code);
		assertEquals(r.body, "index.shtml", r.location);
		return b;
	}

	/** A CF user (password secret12) without SW rows; returns its id. */
	private static String user(String phone, String type) {
		// Clears every SW row of any earlier account with this phone, including sigen and
		// tg_detail rows where it was the referrer, before the account itself is deleted and
		// inserted again.
		for (Map<String, Object> u : rows("select id from cf_user_info where phone = ?", phone)) {
			String id = u.get("id").toString();
			for (String table : new String[] { "sw_agency_apply", "sw_order", "sw_user_balance", "sw_user_money", "sw_user_integral" }) {
				db.update("delete from " + table + " where uid = ?", id);
			}
			db.update("delete from sw_user_sigen where uid = ? or tuid = ?", id, id);
			db.update("delete from sw_tg_detail where uid = ? or tuid = ?", id, id);
		}
		db.update("delete from cf_user_info where phone = ?", phone);
		// The password goes through DESCode.requestXml as the stored form of secret12, which
		// login() posts; realname 用户 plus the phone is the text the pages are checked for.
		db.update("insert into cf_user_info (phone, password, type, realname, state, regdate, login_date)"
				+ " values (?, ?, ?, ?, '0', now(), now())", phone, DESCode.requestXml("secret12"), type, "用户" + phone);
		return rows("select id from cf_user_info where phone = ?", phone).get(0).get("id").toString();
	}
}
