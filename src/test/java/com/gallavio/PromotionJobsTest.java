/*
 * Exercises the goods marketplace and the promotion profit-sharing jobs through the sessions of
 * several merchants, checking redirects, page text and the rows each job changes. Each test
 * deletes its earlier rows first, then builds its own data. The marketplace test uses goods marked
 * by a 1373 brand. The profit test uses an invitation chain P → S → S2 through merchants_user.mid,
 * plus one user invited by P and one invited by nobody. Its steps run in order: later assertions
 * depend on the integral that the earlier deductions calls added.
 */
package com.gallavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.junit.Test;

import com.gallavio.util.DESCode;

/**
 * The promotion network and profit sharing jobs (AdminDataManagerAction getIntegral, getHivePop, getMobile;
 * DiCManagerAction promoteAdd, getUserVipList, deductions; TjixCgibiManagerAction getHiveUserDetails,
 * getHiveMerchantsDetails, getMerchantsHiveDataRealTime) and the goods marketplace jobs (AdminDataManagerAction
 * getTypeGoods ... pubMyGoods).
 */
public class PromotionJobsTest extends WebAppTestBase {

	@Test
	public void publishTakeAndRevokeAGood() throws Exception {
		// Orders go first because their subquery finds goods by brand, which works only while the
		// goods still exist.
		db.update("delete from merchants_order_union where good in (select id from commodity_management_good where brand = '华为1373')");
		db.update("delete from commodity_management_good where brand = '华为1373'");
		Browser seller = merchant("13730000001", "1");
		Browser buyer = merchant("13730000002", "1");
		String sellerId = merchantId("13730000001");
		db.update("insert into commodity_management_good (mid, name, pice, brand, tid, integral, status, state, pubstate)"
				+ " values (?, '好货1373', '99', '华为1373', '3', '10', '0', '0', '0')", sellerId);
		String gid = rows("select id from commodity_management_good where brand = '华为1373'").get(0).get("id").toString();

		// pubGoods, goodsPublish: my unpublished good; pubMyGoods publishes it with a profit
		assertTrue(seller.get("admin.do?method=pubGoods").body.contains("好货1373"));
		assertTrue(seller.get("goods_publish.shtml").body.contains("好货1373"));
		// pubMyGoods must answer 301 to goods_publish.shtml, set pubstate to 1 and store the
		// profit.
		Response published = seller.post("admin.do?method=pubMyGoods", "good_id", gid, "profit", "12");
		assertEquals(301, published.status);
		assertEquals("goods_publish.shtml", published.location);
		assertEquals("1", good(gid, "pubstate"));
		assertEquals("12", good(gid, "profit"));

		// ShowAllGoods with the type and brand filters, getTypeGoods, getBrandGoods
		String all = buyer.get("admin.do?method=ShowAllGoods").body;
		// URLEncoder emits upper-case hex, so lowercasing matches the link as the page writes it.
		String brand = "brand=" + URLEncoder.encode("华为1373", "UTF-8").toLowerCase();
		assertTrue(all, all.contains("好货1373") && all.contains("tid=3\">丽人美发</a>") && all.contains(brand + "\">华为1373</a>"));
		assertTrue(buyer.get("admin.do?method=getTypeGoods&tid=3").body.contains("好货1373"));
		assertTrue(buyer.get("admin.do?method=getBrandGoods&" + brand).body.contains("好货1373"));

		// SaveOrder takes it once, not twice, and not from its own publisher
		assertTrue(buyer.post("admin.do?method=SaveOrder", "gid", gid, "mid", sellerId, "profit", "12").body.contains("下单成功"));
		assertTrue(buyer.post("admin.do?method=SaveOrder", "gid", gid, "mid", sellerId, "profit", "12").body.contains("你应经下过订单了"));
		assertTrue(seller.post("admin.do?method=SaveOrder", "gid", gid, "mid", sellerId, "profit", "12").body.contains("不能接自己发布的单"));
		String oid = rows("select id from merchants_order_union where good = ? and state = '0'", gid).get(0).get("id").toString();
		// After the three attempts there is one order row, and user_num counts it once.
		assertEquals(1, rows("select id from merchants_order_union where good = ?", gid).size());
		assertEquals("1", good(gid, "user_num"));

		// ShowAllOrder, getMyData
		assertTrue(buyer.get("admin.do?method=ShowAllOrder").body.contains("好货1373"));
		String data = seller.get("admin.do?method=getMyData&gid=" + gid).body;
		// The order list's pubdate must be formatted to the minute, and the data must carry the
		// seller's id as uid.
		assertTrue(data, data.matches(".*\"order_list\":\\[\\{.*\"pubdate\":\"\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d\".*")
				&& data.contains("\"uid\":\"" + sellerId + "\""));

		// removeOrder revokes the order and shows my orders again; cancelPublish takes the good back
		Response removed = buyer.post("admin.do?method=removeOrder", "order_id", oid);
		assertEquals(200, removed.status);
		assertFalse(removed.body.contains("好货1373"));
		assertEquals("1", rows("select state from merchants_order_union where id = ?", oid).get(0).get("state"));
		// cancelPublish redirects like pubMyGoods and sets pubstate back to 0.
		Response cancelled = seller.get("admin.do?method=cancelPublish&gid=" + gid);
		assertEquals(301, cancelled.status);
		assertEquals("goods_publish.shtml", cancelled.location);
		assertEquals("0", good(gid, "pubstate"));
	}

	@Test
	public void profitSharingAndPromotionNetwork() throws Exception {
		// These subqueries pick this test's merchants (mobiles ...001x) and users (...002x). Rows
		// that refer to users are deleted before user_info, because uids reads user_info.
		String ids = "(select id from merchants_user where mobile like '1373000001%')";
		String uids = "(select id from user_info where phone like '1373000002%')";
		for (String table : new String[] { "merchants_integral", "merchants_bankcard" }) {
			db.update("delete from " + table + " where mid in " + ids);
		}
		db.update("delete from fc_hivefenrun where tgmid in " + ids);
		db.update("delete from pay_paymentstate where uid in " + uids);
		db.update("delete from user_basicinfo where uid in " + uids);
		db.update("delete from user_info where phone like '1373000002%'");
		Browser promoter = merchant("13730000011", "1");
		String p = merchantId("13730000011");
		// invitedMerchant stores the inviter in mid, making P the inviter of S and S the inviter
		// of S2.
		String s = invitedMerchant("13730000012", p, "店1373A");
		String s2 = invitedMerchant("13730000013", s, "店1373B");
		// User u is registered under P, while u0 has no inviter.
		db.update("insert into user_info (mid, phone, regdate, state) values (?, '13730000021', now(), '0')", p);
		db.update("insert into user_info (phone, regdate, state) values ('13730000022', now(), '0')");
		String u = rows("select id from user_info where phone = '13730000021'").get(0).get("id").toString();
		String u0 = rows("select id from user_info where phone = '13730000022'").get(0).get("id").toString();
		db.update("insert into user_basicinfo (uid, portrait) values (?, 'u1373.png')", u);
		// u's tjobtainintegral of 15 must show later as the total integral in getUserVipList.
		db.update("insert into pay_paymentstate (uid, tjobtainintegral, state) values (?, '15', '10020')", u);
		for (String mid : new String[] { p, s }) {
			// P and S both start at an integral of 100, so each share shows as growth above 100.
			db.update("insert into merchants_integral (mid, integral, add_integral, add_date, state) values (?, '100', '0', now() - interval 2 day, '0')", mid);
		}
		db.update("insert into merchants_bankcard (mid, card, bankno, realname, state) values (?, '6222021373', '102', '张三', '0')", p);
		// an integral of the month before last (getMerchantsHiveIntegral's third month)
		db.update("insert into fc_hivefenrun (tgmid, mid, integral, type, getdate)"
				+ " values (?, ?, '7', '1', date_format(now() - interval 2 month, '%Y-%m-05 10:00:00'))", p, s);

		// deductions: neither a visitor nor another merchant shares out S2's payments
		new Browser().get("dic.do?method=deductions&profit=100&mid=" + s2 + "&uid=" + u0);
		// Neither the anonymous call above nor P's session may move S's integral, which must still
		// read 100.
		promoter.get("dic.do?method=deductions&profit=100&mid=" + s2 + "&uid=" + u0);
		assertEquals("100", integral(s));
		// deductions: a payment at S2 by a user nobody invited: S (1st level, 30%x60%) and P (2nd level, 30%x40%)
		assertEquals(200, login("13730000013").get("dic.do?method=deductions&profit=100&mid=" + s2 + "&uid=" + u0).status);
		assertEquals("109.0", integral(s));
		assertEquals("106.0", integral(p));
		assertEquals("6.00", rows("select integral from fc_hivefenrun where tgmid = ? and mid = ? and type = '2'", p, s2).get(0).get("integral"));

		// deductions: a payment by the user P invited
		promoter.get("dic.do?method=deductions&profit=100&mid=" + p + "&uid=" + u);
		// The payment by P's own user u adds 9, taking P from 106.0 to 115.0.
		assertEquals("115.0", integral(p));

		// getMobile: the mobiles of my profit-sharing records (a member's share among them), filtered by the entered number
		String mobiles = promoter.post("admin.do?method=getMobile", "mobile", "0013").body;
		assertTrue(mobiles, mobiles.contains("<td>13730000013</td>") && !mobiles.contains("<td>13730000012</td>"));

		// getIntegral, getHivePop
		assertTrue(promoter.get("admin.do?method=getIntegral").body.contains("<td>115.0</td>"));
		String pop = promoter.get("admin.do?method=getHivePop").body;
		// Mobiles are shown as the first four and last three digits. The values are 7.0 from the
		// seeded record, 6.0 from S2's payment and 9.0 from u's.
		assertTrue(pop, pop.contains("1373****012</td><td>7.0") && pop.contains("1373****013</td><td>6.0")
				&& pop.contains("1373****021</td><td>9.0"));

		// getUserVipList (the mall's member list), promoteAdd
		String vips = promoter.get("dic.do?method=getUserVipList").body;
		assertTrue(vips, vips.contains("<td>13730000021</td>") && vips.contains("总积分 15.0"));
		// promoteAdd must show an invitation link carrying P's id.
		assertTrue(promoter.get("dic.do?method=promoteAdd").body.contains("to_register_info.shtml?id=" + p));

		// getHiveUserDetails: me, my members, three months of integral
		String hive = unescape(promoter.get("tjix.do?method=getHiveUserDetails").body);
		assertTrue(hive, hive.contains("\"id\":" + p) && hive.contains("phone:'13730000021',regdate:'20"));
		// The JSON inside the final_list span lists three months, newest first. This month holds
		// the 6.0 and last month lacks the 7.0. The month before last has 7.0 as its fifth entry,
		// matching the record dated the 5th.
		JSONArray months = new JSONArray(hive.replaceAll("(?s).*<span id=\"final_list\">(.*?)</span>.*", "$1"));
		assertTrue(months.toString(), months.getJSONObject(0).getString("data").contains("6.0"));
		assertFalse(months.toString(), months.getJSONObject(1).getString("data").contains("7.0"));
		assertTrue(months.toString(), months.getJSONObject(2).getString("data").startsWith("[0, 0, 0, 0, 7.0, 0"));

		// getHiveMerchantsDetails: the merchants I invited and theirs
		String merchants = unescape(promoter.get("tjix.do?method=getHiveMerchantsDetails").body);
		assertTrue(merchants, merchants.contains("storename:'店1373A'") && merchants.contains("storename:'店1373B'"));

		// getMerchantsHiveDataRealTime: the integral of the last seconds
		db.update("insert into fc_hivefenrun (tgmid, mid, integral, type, getdate) values (?, ?, '5', '1', now() - interval 13 second)", p, s);
		String realtime = promoter.get("tjix.do?method=getMerchantsHiveDataRealTime").body;
		assertTrue(realtime, realtime.contains("\"record\":\"5\"") && realtime.contains("\"storename\":\"店1373A\"")
				&& realtime.matches(".*,27(\\.0)?\\]"));
		// The real-time job leaves start_time in the session.
		assertTrue(promoter.session().getAttribute("start_time") != null);
	}

	@Test
	public void brandWithAnApostrophe() throws Exception {
		// Removing the brand's goods first leaves one good for it; that good is seeded already
		// published (pubstate 1).
		db.update("delete from commodity_management_good where brand = 'Lily''s 1373'");
		Browser seller = merchant("13730000001", "1");
		db.update("insert into commodity_management_good (mid, name, pice, brand, tid, integral, status, state, pubstate)"
				+ " values (?, '好货1373L', '99', 'Lily''s 1373', '3', '10', '0', '0', '1')", merchantId("13730000001"));
		// URLEncoder sends the apostrophe encoded, and the brand search must still find the good.
		assertTrue(seller.get("admin.do?method=getBrandGoods&brand=" + URLEncoder.encode("Lily's 1373", "UTF-8")).body.contains("好货1373L"));
	}

	/**
	 * Recreates the merchant with mid set to the inviter and the password secret123 encoded by
	 * DESCode.requestXml, which login then uses; returns the new merchant's id.
	 */
	private static String invitedMerchant(String mobile, String by, String storename) {
		db.update("delete from merchants_user where mobile = ?", mobile);
		db.update("insert into merchants_user (mobile, storename, mid, channel, state, sysdate, login_password) values (?, ?, ?, '1', '0', now(), ?)",
				mobile, storename, by, DESCode.requestXml("secret123"));
		return merchantId(mobile);
	}

	private static Browser login(String mobile) throws Exception {
		Browser browser = new Browser();
		// captcha.jsp must be fetched first so the session holds loginCode, which is posted back
		// as the code.
		browser.get("captcha.jsp");
		browser.post("dic.do?method=longin", "mobile", mobile, "code", (String) browser.session().getAttribute("loginCode"), "password", "secret123");
		return browser;
	}

	private static String good(String gid, String column) {
		// The column name is joined into the SQL and also used as the key of the returned row.
		return (String) rows("select " + column + " from commodity_management_good where id = ?", gid).get(0).get(column);
	}

	private static String integral(String mid) {
		return (String) rows("select integral from merchants_integral where mid = ?", mid).get(0).get("integral");
	}

	private static String unescape(String html) {
		// Only &#034; and &#039; are turned back, which is enough for the quotes the assertions
		// look for.
		return html.replace("&#034;", "\"").replace("&#039;", "'");
	}
}
