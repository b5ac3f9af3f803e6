/*
 * Drives the CF member and admin centre end to end through Browser sessions against dic.do and the
 * .shtml pages, then checks the database rows each action leaves. Each test first removes its
 * phone's data with clean and builds users directly with user, all sharing password secret12.
 * Logins go through login, which must fetch captcha.jsp before posting so the session holds the
 * code. Registration reads its SMS code from the text served under standin for the phone. The
 * ADMIN phone is recreated by user in each test that needs it.
 */
package com.gallavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.gallavio.util.DESCode;
import com.gallavio.util.Md5Util;

/** The CF member and admin centre (DiCManagerAction's CF jobs, served at /cf/dic.do). */
public class CfJobsTest extends WebAppTestBase {

	/**
	 * Phone of the type 3 user that the admin pages accept; tests call user(ADMIN, "3") before
	 * logging in as it, so its id changes per test.
	 */
	private static final String ADMIN = "13760000009";

	/**
	 * Full personal member cycle. The phone check and the SMS send must answer status 200 before
	 * cfRegistered accepts the six-digit code. Registration logs the browser in and redirects with
	 * 301 to index.shtml, and the stored password decodes back through DESCode.responseXml.
	 */
	@Test
	public void registerLoginChangePasswordAndLogout() throws Exception {
		String phone = "13760000001";
		clean(phone);
		Browser b = new Browser();
		assertTrue(b.get("cf/dic.do?method=toRegister").body.contains("method=cfRegistered"));
		assertTrue(b.get("cf/dic.do?method=toLogin").body.contains("method=UserLogin"));
		assertTrue(b.get("cf/index.shtml").body.contains("method=UserLogin"));
		ok(b.post("cf/dic.do?method=checkPhoneRegister", "phone", phone).body);
		ok(b.post("cf/dic.do?method=sendMessage", "phone", phone).body);
		// The SMS text for this phone is fetched from standin, and the group captures the six
		// digits after the prefix text; find must succeed before group(1) is read.
		Matcher code = Pattern.compile("验证密码是：(\\d{6})").matcher(read(standin + "sms?mobile=" + phone));
		assertTrue(code.find());

		Response reg = b.post("cf/dic.do?method=cfRegistered", "phone", phone, "code", code.group(1), "password", "secret12",
				"type", "1", "realname", "王五", "province", "北京", "city", "北京", "county", "东城", "address", "一号");
		assertEquals(301, reg.status);
		assertEquals("index.shtml", reg.location);
		Map<String, Object> user = rows("select * from cf_user_info where phone = ?", phone).get(0);
		assertEquals("1", user.get("type"));
		assertEquals("secret12", DESCode.responseXml((String) user.get("password")));
		// Both sides are turned into strings, so the check holds whatever numeric type the column
		// and the session attribute carry.
		assertEquals(user.get("id").toString(), "" + b.session().getAttribute("userid"));
		assertTrue(b.get("cf/index.shtml").body.contains("cf_user_index.shtml"));

		Response out = b.get("cf/dic.do?method=UserLogout");
		assertEquals("index.shtml", out.location);
		assertTrue(b.get("cf/index.shtml").body.contains("method=UserLogin"));

		Response in = login(b, phone, "secret12");
		assertEquals(301, in.status);
		assertEquals("index.shtml", in.location);
		// The expected value is the int 1, boxed to Integer, so the login must put user_type into
		// the session as an Integer, not as the column's string "1".
		assertEquals(1, b.session().getAttribute("user_type"));
		Response pw = b.post("cf/dic.do?method=cfUserRestPassword", "old_password", "secret12", "new_password", "newpass12",
				"new_repassword", "newpass12");
		assertEquals("index.shtml", pw.location);
		assertEquals("newpass12", DESCode.responseXml((String) rows("select password from cf_user_info where phone = ?", phone)
				.get(0).get("password")));
		// Logging in again in the same browser with the new password must reach the same redirect.
		assertEquals("index.shtml", login(b, phone, "newpass12").location);
	}

	/**
	 * Approval chain. A personal member (type 1) applies for a foundation and the admin passes it.
	 * An agency member (type 2) that names the member's sigen as recommender is then passed too.
	 */
	@Test
	public void applicationsShowToTheAdminAndPass() throws Exception {
		String p = user("13760000002", "1"), a = user("13760000003", "2"), admin = user(ADMIN, "3");
		Browser member = new Browser();
		login(member, "13760000002", "secret12");
		assertTrue(member.get("cf/cf_user_index.shtml").body.contains("method=userFundationApply"));
		Response apply = member.post("cf/dic.do?method=userFundationApply", "realname", "赵六", "identity", "110101199001011234",
				"phone", "13760000002", "email", "z@example.com", "province", "北京", "city", "北京", "county", "东城",
				"address", "二号", "county_code", "110101", "sigen", "");
		assertEquals("cf_user_index.shtml", apply.location);
		// receipt_flag '1' marks the pending application. The member index shows temp_flag 1 now
		// and 2 after the admin pass.
		String fid = rows("select id from cf_fundation_apply where uid = ? and receipt_flag = '1'", p).get(0).get("id").toString();
		assertTrue(member.get("cf/cf_user_index.shtml").body.contains("temp_flag：1"));

		Browser boss = new Browser();
		assertEquals(301, login(boss, ADMIN, "secret12").status);
		assertTrue(boss.get("cf/cf_admin_index.shtml").body.contains(ADMIN));
		assertTrue(boss.get("cf/cf_admin_join_fundation.shtml").body.contains("cfAdminPassFundation&id=" + fid));
		assertTrue(boss.get("cf/dic.do?method=cfAdminDetailsFundation&id=" + fid).body.contains("110101199001011234"));
		assertEquals("cf_admin_join_fundation.shtml", boss.get("cf/dic.do?method=cfAdminPassFundation&id=" + fid).location);
		// Passing stores the admin's id as receipt_uid, creates the member's sigen row in state 0
		// and a cf_user_money row with total 0.
		assertEquals(admin, rows("select receipt_uid from cf_fundation_apply where id = ?", fid).get(0).get("receipt_uid"));
		// The expected sigen is the first eight characters of the MD5 of the member's phone.
		String sigen = Md5Util.MD5("13760000002").substring(0, 8);
		assertEquals("0", rows("select state from cf_user_sigen where uid = ? and sigen = ?", p, sigen).get(0).get("state"));
		assertEquals("0", rows("select total_money from cf_user_money where uid = ?", p).get(0).get("total_money"));

		String index = member.get("cf/cf_user_index.shtml").body;
		assertTrue(index, index.contains("temp_flag：2") && index.contains(sigen));
		assertTrue(member.get("cf/dic.do?method=cfPersonalInfo").body.contains("110101199001011234"));
		assertTrue(member.get("cf/dic.do?method=cfUserProjects").body.contains("级别 4"));

		// an agency member recommended by the approved member: passing it pays the recommender 10 %
		Browser agency = new Browser();
		login(agency, "13760000003", "secret12");
		assertTrue(agency.get("cf/cf_user_index.shtml").body.contains("method=userAgencyApply"));
		// apply_money 5 is stored as 50000.0, ten thousand times the form value. For agency grade
		// 2, self_code takes city_code 1101 and super_code takes province_code 11.
		apply = agency.post("cf/dic.do?method=userAgencyApply", "agency_grade", "2", "company_name", "甲公司", "business_license",
				"L-1376", "phone", "13760000003", "email", "a@example.com", "province", "北京", "city", "北京", "county", "东城",
				"address", "三号", "province_code", "11", "city_code", "1101", "county_code", "110101", "sigen", sigen,
				"apply_money", "5");
		assertEquals("cf_user_index.shtml", apply.location);
		Map<String, Object> row = rows("select * from cf_agency_apply where uid = ?", a).get(0);
		assertEquals("1101/11/50000.0", row.get("self_code") + "/" + row.get("super_code") + "/" + row.get("apply_money"));
		// The agency's sigen row points tuid at the recommending member, which is what routes the
		// later payment.
		assertEquals(p, rows("select tuid from cf_user_sigen where uid = ?", a).get(0).get("tuid"));
		assertTrue(agency.get("cf/cf_user_index.shtml").body.contains("temp_flag：5"));
		assertTrue(boss.get("cf/cf_admin_join_agency.shtml").body.contains("甲公司"));
		assertTrue(boss.get("cf/dic.do?method=cfAdminDetailsAgency&id=" + row.get("id")).body.contains("甲公司"));
		assertEquals("cf_admin_join_agency.shtml", boss.get("cf/dic.do?method=cfAdminPassAgency&id=" + row.get("id")).location);
		assertEquals("2", rows("select receipt_flag from cf_agency_apply where uid = ?", a).get(0).get("receipt_flag"));
		// Passing the agency credits the recommender 10 % of 50000.0, that is 5000.0. The amount
		// goes into cf_user_money and is logged in cf_tg_detail as type 2.
		assertEquals("5000.0", rows("select total_money from cf_user_money where uid = ?", p).get(0).get("total_money"));
		assertEquals("5000.0", rows("select money from cf_tg_detail where uid = ? and tuid = ? and type = '2'", a, p).get(0).get("money"));
		assertTrue(member.get("cf/dic.do?method=cfUserAccount").body.contains("<td>5000.0</td>"));
		assertTrue(member.get("cf/cf_user_index.shtml").body.contains("合计 5000"));
		assertTrue(agency.get("cf/dic.do?method=cfCompanyInfo").body.contains("L-1376"));
		assertTrue(agency.get("cf/dic.do?method=cfUserMonth").body.contains("论文收益详情"));
	}

	/**
	 * Admin account pages work on rows inserted directly in approved state (receipt_flag 2). A
	 * type 1 cf_tg_detail payment of 1000.0 links the agency to the member, so both totals pages
	 * have data.
	 */
	@Test
	public void adminSeesAndEditsTheAccounts() throws Exception {
		String p = user("13760000004", "1"), a = user("13760000005", "2");
		user(ADMIN, "3");
		db.update("insert into cf_fundation_apply (uid, realname, identity, phone, province, receipt_flag, state, fundation_grade)"
				+ " values (?, '孙七', 'ID-1376', '13760000004', '北京', '2', '0', '4')", p);
		db.update("insert into cf_agency_apply (uid, company_name, business_license, phone, agency_grade, apply_money, receipt_flag, state)"
				+ " values (?, '乙公司', 'L-1377', '13760000005', '1', '30000.0', '2', '0')", a);
		db.update("insert into cf_tg_detail (uid, tuid, money, state, type, sysdate) values (?, ?, '1000.0', '0', '1', now())", a, p);
		String fid = rows("select id from cf_fundation_apply where uid = ?", p).get(0).get("id").toString();
		String aid = rows("select id from cf_agency_apply where uid = ?", a).get(0).get("id").toString();
		Browser boss = new Browser();
		login(boss, ADMIN, "secret12");

		assertTrue(boss.get("cf/cf_admin_base.shtml").body.contains("cfAdminPersonalTgtotal&uid=" + p));
		assertTrue(boss.get("cf/dic.do?method=cfAdminPersonalTgtotal&uid=" + p).body.contains("合计 1000"));
		assertTrue(boss.get("cf/dic.do?method=cfAdminPersonalTglist&uid=" + p).body.contains("<td>1000.0</td>"));
		assertTrue(boss.get("cf/dic.do?method=cfAdminPersonalMessage&uid=" + p).body.contains("ID-1376"));
		String edit = boss.get("cf/dic.do?method=cfAdminPersonalUpdate&uid=" + p).body;
		assertTrue(edit, edit.contains("name=\"id\" value=\"" + fid + "\"") && edit.contains("value=\"孙七\""));
		Response saved = boss.post("cf/dic.do?method=cfAdminPersonalMessageUpdate", "id", fid, "realname", "孙八", "identity", "ID-1378",
				"phone", "13760000004", "email", "s@example.com", "province", "河北", "city", "石家庄", "county", "长安",
				"address", "四号", "county_code", "130102");
		assertEquals("cf_admin_base.shtml", saved.location);
		Map<String, Object> f = rows("select * from cf_fundation_apply where id = ?", fid).get(0);
		// The saved county_code lands in the foundation row's super_code.
		assertEquals("孙八/ID-1378/130102", f.get("realname") + "/" + f.get("identity") + "/" + f.get("super_code"));

		assertTrue(boss.get("cf/cf_admin_area.shtml").body.contains("乙公司"));
		assertTrue(boss.get("cf/dic.do?method=cfAdminCompanyTgtotal&uid=" + a).body.contains("乙公司"));
		assertTrue(boss.get("cf/dic.do?method=cfAdminCompanyTglist&uid=" + a).body.contains("乙公司"));
		assertTrue(boss.get("cf/dic.do?method=cfAdminCompanyMessage&uid=" + a).body.contains("L-1377"));
		edit = boss.get("cf/dic.do?method=cfAdminCompanyUpdate&uid=" + a).body;
		// value 3.0 is the stored apply_money 30000.0 shown in units of ten thousand, the inverse
		// of the scaling applied on save.
		assertTrue(edit, edit.contains("name=\"id\" value=\"" + aid + "\"") && edit.contains("value=\"3.0\""));
		saved = boss.post("cf/dic.do?method=cfAdminCompanyMessageUpdate", "id", aid, "agency_grade", "3", "company_name", "丙公司",
				"business_license", "L-1378", "phone", "13760000005", "email", "b@example.com", "province", "河北", "city", "石家庄",
				"county", "长安", "address", "五号", "province_code", "13", "city_code", "1301", "county_code", "130102", "apply_money", "8");
		assertEquals("cf_admin_area.shtml", saved.location);
		Map<String, Object> g = rows("select * from cf_agency_apply where id = ?", aid).get(0);
		// Grade 3 takes self_code from county_code 130102 and super_code from city_code 1301;
		// apply_money 8 becomes 80000.0.
		assertEquals("丙公司/3/130102/1301/80000.0", g.get("company_name") + "/" + g.get("agency_grade") + "/" + g.get("self_code") + "/"
				+ g.get("super_code") + "/" + g.get("apply_money"));
		assertTrue(boss.get("cf/dic.do?method=cfAdminUpgrade").body.contains("升级申请"));
		assertTrue(boss.get("cf/dic.do?method=cfAdminDaily").body.contains("每日利润"));
	}

	/**
	 * Rejections. An existing phone gets status 403 on both checks, and a wrong captcha or
	 * password leaves userid unset. A wrong SMS code re-shows the form without creating a user. A
	 * type 1 member can neither reach admin pages, nor pass an application, nor apply as an
	 * agency.
	 */
	@Test
	public void loginRegistrationAndAdminRules() throws Exception {
		String phone = "13760000006";
		String id = user(phone, "1");
		Browser b = new Browser();
		assertTrue(b.get("cf/cf_user_index.shtml").body.contains("method=UserLogin"));
		assertTrue(b.post("cf/dic.do?method=checkPhoneRegister", "phone", phone).body.contains("\"status\":\"403\""));
		assertTrue(b.post("cf/dic.do?method=sendMessage", "phone", phone).body.contains("\"status\":\"403\""));
		// Fetching the captcha puts loginCode in the session. The first post sends a wrong code,
		// the second the right code with a wrong password.
		b.get("captcha.jsp");
		String code = (String) b.session().getAttribute("loginCode");
		assertTrue(b.post("cf/dic.do?method=UserLogin", "phone", phone, "password", "secret12", "checkcode", "x").body.contains("验证码有误"));
		assertTrue(b.post("cf/dic.do?method=UserLogin", "phone", phone, "password", "wrong12", "checkcode", code).body.contains("登录密码有误"));
		assertNull(b.session().getAttribute("userid"));

		String other = "13760000007";
		clean(other);
		b.post("cf/dic.do?method=checkPhoneRegister", "phone", other);
		b.post("cf/dic.do?method=sendMessage", "phone", other);
		// 000000x has seven characters, so it cannot equal any six-digit code that was sent.
		Response wrong = b.post("cf/dic.do?method=cfRegistered", "phone", other, "code", "000000x", "password", "secret12", "type", "1");
		assertTrue(wrong.body, wrong.body.contains("验证码输入有误！") && wrong.body.contains("method=cfRegistered"));
		assertEquals(0, rows("select id from cf_user_info where phone = ?", other).size());

		login(b, phone, "secret12");
		db.update("insert into cf_fundation_apply (uid, realname, receipt_flag, state) values (?, '周九', '1', '0')", id);
		String fid = rows("select id from cf_fundation_apply where uid = ?", id).get(0).get("id").toString();
		assertTrue(b.get("cf/cf_admin_index.shtml").body.contains("method=UserLogin"));
		// The admin action answers a non-admin with the login page, and the application keeps
		// receipt_flag 1.
		assertTrue(b.get("cf/dic.do?method=cfAdminPassFundation&id=" + fid).body.contains("method=UserLogin"));
		assertEquals("1", rows("select receipt_flag from cf_fundation_apply where id = ?", fid).get(0).get("receipt_flag"));
		// a personal member may not apply as an agency
		assertTrue(b.post("cf/dic.do?method=userAgencyApply", "company_name", "丁公司", "apply_money", "1").body.contains("您的申请有误"));
		assertEquals(0, rows("select id from cf_agency_apply where uid = ?", id).size());
	}

	/**
	 * Posting type 3 at registration still stores type 1, and the new session is refused the admin
	 * index.
	 */
	@Test
	public void registrationCannotPickTheAdminType() throws Exception {
		String phone = "13760000008";
		clean(phone);
		Browser b = new Browser();
		b.post("cf/dic.do?method=checkPhoneRegister", "phone", phone);
		b.post("cf/dic.do?method=sendMessage", "phone", phone);
		Matcher code = Pattern.compile("验证密码是：(\\d{6})").matcher(read(standin + "sms?mobile=" + phone));
		assertTrue(code.find());
		b.post("cf/dic.do?method=cfRegistered", "phone", phone, "code", code.group(1), "password", "secret12", "type", "3");
		assertEquals("1", rows("select type from cf_user_info where phone = ?", phone).get(0).get("type"));
		assertTrue(b.get("cf/cf_admin_index.shtml").body.contains("method=UserLogin"));
	}

	/**
	 * Fetches captcha.jsp so the session holds a fresh loginCode, reads that code back from the
	 * server session and posts it as checkcode. Without the fetch, UserLogin answers with the
	 * captcha error.
	 */
	private static Response login(Browser b, String phone, String password) throws Exception {
		b.get("captcha.jsp");
		String code = (String) b.session().getAttribute("loginCode");
		return b.post("cf/dic.do?method=UserLogin", "phone", phone, "password", password, "checkcode", code);
	}

	/** A CF user (cf_user_info row, password secret12) with nothing else; returns its id. */
	private static String user(String phone, String type) {
		// Clears earlier data first, so the select below finds this new row rather than one left
		// by an earlier run.
		clean(phone);
		// The password is stored DES-encoded through DESCode.requestXml, the form that responseXml
		// decodes in the tests.
		db.update("insert into cf_user_info (phone, password, type, realname, state, regdate, login_date)"
				+ " values (?, ?, ?, ?, '0', now(), now())", phone, DESCode.requestXml("secret12"), type, "用户" + phone);
		return rows("select id from cf_user_info where phone = ?", phone).get(0).get("id").toString();
	}

	/**
	 * Deletes every row tied to the users with this phone before deleting the users themselves.
	 * When no user has the phone, only the final delete runs and removes nothing.
	 */
	private static void clean(String phone) {
		for (Map<String, Object> u : rows("select id from cf_user_info where phone = ?", phone)) {
			String id = u.get("id").toString();
			for (String table : new String[] { "cf_fundation_apply", "cf_agency_apply", "cf_user_money", "cf_user_integral" }) {
				db.update("delete from " + table + " where uid = ?", id);
			}
			// Sigen and payment rows are matched on tuid too, because a user also appears there as
			// another user's recommender.
			db.update("delete from cf_user_sigen where uid = ? or tuid = ?", id, id);
			db.update("delete from cf_tg_detail where uid = ? or tuid = ?", id, id);
		}
		db.update("delete from cf_user_info where phone = ?", phone);
	}

	private static String read(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		// The \A delimiter makes the whole stream a single token, and an empty body yields an
		// empty string.
		Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
		String text = s.hasNext() ? s.next() : "";
		in.close();
		return text;
	}

	private static void ok(String json) {
		// The JSON text is the assertion message, so a failure shows what the action answered.
		assertTrue(json, json.contains("\"status\":\"200\""));
	}
}
