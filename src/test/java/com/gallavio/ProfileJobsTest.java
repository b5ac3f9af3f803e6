/*
 * Drives the merchant profile, staff, bank card, VIP card and dashboard jobs over HTTP, as an
 * anonymous browser or as a logged-in merchant, then checks both the page text and the database
 * rows. Each test logs in its own merchant by mobile and looks up its id. It then calls clear so
 * that rows from earlier runs can't satisfy or break its assertions, and seeds exactly the rows
 * the pages should show. multipart builds upload requests by hand because several jobs need file
 * parts. bankMerchant adds a card with a known withdrawal password for the two bank card tests.
 */
package com.gallavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import org.junit.Test;

import com.gallavio.util.DESCode;

/** Merchant profile, staff and bank card, VIP cards and dashboard jobs (DiCManagerAction, TjixCgibiManagerAction.changermerchantsinfo). */
public class ProfileJobsTest extends WebAppTestBase {

	/**
	 * Root folder the server writes uploaded images into. Stored paths such as merchants/<mid>/...
	 * are relative to it, so the tests join the two to find, read and delete the written file.
	 */
	private static final String IMAGES = "/data/resources/image/union/";

	@Test
	public void withoutLoginEachJobFallsBackToTheHomePage() throws Exception {
		Browser anonymous = new Browser();
		String[] jobs = { "userList", "getUser", "getUsersInfo", "getposcode", "getbankcard", "updateBankcard", "getUserOne",
				"updateUserOne", "govipCardAdd", "saveVipCard", "vipCardList", "getvipCardNameList", "findByIdVipCard",
				"vipCardOrder", "vipCardOrderTime", "saveTemplatevip", "getTemplatevip", "getVip", "getUserNameVipList",
				"orderList", "orderChartList", "salesProduct", "indexList" };
		for (String job : jobs) {
			Response page = anonymous.get("dic.do?method=" + job);
			assertEquals(job, 200, page.status);
			assertTrue(job + ": " + page.body, page.body.contains("action=\"dic.do?method=longin\""));
		}
		// The tjix route and the .shtml dashboard are checked only for the login form, not for the
		// status.
		Response tjix = anonymous.get("tjix.do?method=changermerchantsinfo");
		assertTrue(tjix.body, tjix.body.contains("action=\"dic.do?method=longin\""));
		Response dashboard = anonymous.get("indexList.shtml");
		assertTrue(dashboard.body, dashboard.body.contains("action=\"dic.do?method=longin\""));
	}

	/** indexList (the login's url), getUser, getUserOne, updateUserOne, getposcode. */
	@Test
	public void dashboardAndStoreInformation() throws Exception {
		// clear runs after login, so the settlement, withdrawal, integral and POS values seeded
		// next are the only ones this merchant's pages can show.
		Browser browser = merchant("13710000001", "1");
		String mid = merchantId("13710000001");
		clear(mid);
		db.update("insert into merchants_settlement (mid, money, state, sysdate) values (?, '1371.50', '0', now())", mid);
		db.update("insert into merchants_takemoney (mid, money, card, state, sysdate) values (?, '600', '1371000000000017', '0', now())", mid);
		db.update("insert into merchants_integral (mid, integral, state, sysdate) values (?, '13719', '0', now())", mid);
		db.update("insert into merchants_poss (mid, posnumber, originaldiscount, state, sysdate) values (?, 'POS1371001', '0.8', '0', now())", mid);

		// The dashboard must carry the mobile and every seeded figure: settlement money,
		// withdrawal card and integral.
		Response dashboard = browser.get("indexList.shtml");
		assertTrue(dashboard.body, dashboard.body.contains("13710000001") && dashboard.body.contains("1371.50")
				&& dashboard.body.contains("1371000000000017") && dashboard.body.contains("13719"));
		// Each link must appear with exactly this href, query string included.
		for (String way : new String[] { "tjix.do?method=product_uplist_request", "billtOrdrdatarecord.shtml", "tjix.do?method=getsettlementList",
				"admin.do?method=getIntegral", "admin.do?method=ShowAllGoods", "goods_publish.shtml", "tjix.do?method=getHiveUserDetails",
				"account_security.shtml" }) {
			assertTrue(way, dashboard.body.contains("href=\"" + way + "\""));
		}

		Response user = browser.get("dic.do?method=getUser");
		// The edit link is HTML-escaped in the page, hence the &amp; between method and id.
		assertTrue(user.body, user.body.contains("13710000001") && user.body.contains("method=getUserOne&amp;id=" + mid));
		Response edit = browser.get("dic.do?method=getUserOne&id=" + mid);
		assertTrue(edit.body, edit.body.contains("action=\"dic.do?method=updateUserOne\"") && edit.body.contains("value=\"" + mid + "\""));
		// Every field of the edit form is posted, with the unused image slots as empty strings;
		// the page must echo the new name and address, and the row is then read directly to prove
		// the write reached merchants_user.
		Response updated = browser.post("dic.do?method=updateUserOne", "id", mid, "storename", "小店1371", "storephone", "0371-1371",
				"tid", "1", "scope", "日用", "province", "河南", "city", "郑州", "county", "金水", "address", "花园路1371号",
				"coordinates", "113.6,34.7", "flag", "1", "note", "介绍", "logo", "logo1371.png", "enterpriseimg", "e1.png",
				"enterpriseimg2", "", "enterpriseimg3", "", "enterpriseimg4", "");
		assertTrue(updated.body, updated.body.contains("小店1371") && updated.body.contains("花园路1371号"));
		Map<String, Object> row = rows("select * from merchants_user where id = ?", mid).get(0);
		assertEquals("小店1371", row.get("storename"));
		assertEquals("logo1371.png", row.get("logo"));
		assertEquals("113.6,34.7", row.get("coordinates"));

		// getposcode must list the POS number seeded for this merchant.
		Response pos = browser.get("dic.do?method=getposcode");
		assertTrue(pos.body, pos.body.contains("POS1371001"));
	}

	/** getUsersInfo, changermerchantsinfo (with an ID-card scan), userList. */
	@Test
	public void personalInformationAndStaff() throws Exception {
		Browser browser = merchant("13710000002", "1");
		String mid = merchantId("13710000002");
		clear(mid);
		db.update("insert into merchants_userinfo (mid, type, name, card, license, state, sysdate) values (?, '1', '张一三七一', '137100199001011230', 'L1371', '0', now())", mid);
		db.update("insert into merchants_bankcard (mid, bank, card, state, sysdate) values (?, '招商银行', '1371000000000025', '0', now())", mid);
		// The generated id of the seeded info row is needed because changermerchantsinfo is posted
		// against it, and the same row is read back afterwards.
		String infoId = rows("select id from merchants_userinfo where mid = ?", mid).get(0).get("id").toString();

		Response info = browser.get("dic.do?method=getUsersInfo");
		assertTrue(info.body, info.body.contains("张一三七一") && info.body.contains("tjix.do?method=changermerchantsinfo"));
		// getUsersInfo also leaves the seeded card number in the session under cardId.
		assertEquals("137100199001011230", browser.session().getAttribute("cardId"));

		// Sent as multipart because of the pic file, whose content is the text card1371.png;
		// picpath2 goes as a file part with an empty name and no content.
		Response changed = multipart(browser, "tjix.do?method=changermerchantsinfo",
				new String[] { "type", "1", "id", infoId, "username", "李一三七一", "card", "137100199001011230", "license", "L1371",
						"begin1", "2020-01-01", "end1", "2030-01-01", "begin2", "2021-01-01", "end2", "2031-01-01" },
				"pic", "card1371.png", "picpath2", "");
		assertTrue(changed.body, changed.body.contains("李一三七一"));
		Map<String, Object> row = rows("select * from merchants_userinfo where id = ?", infoId).get(0);
		assertEquals("李一三七一", row.get("name"));
		// Only the first ten characters, the yyyy-MM-dd part, are compared, whatever the column's
		// string form adds after them.
		assertEquals("2020-01-01", row.get("cardbegindate").toString().substring(0, 10));
		String scan = (String) row.get("cardfielis");
		// The scan path is relative to IMAGES, lies under merchants/<mid>/ and keeps the upload's
		// .png extension; the name in between isn't checked.
		assertTrue(scan, scan.startsWith("merchants/" + mid + "/") && scan.endsWith(".png"));
		File file = new File(IMAGES + scan);
		// multipart writes each file's name as its content, so the saved bytes must read
		// card1371.png; the file is removed afterwards so runs don't pile up files.
		assertEquals("card1371.png", new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
		file.delete();

		Response staff = browser.get("dic.do?method=userList");
		// The staff list must pair the card seeded for this mid with the holder's new name.
		assertTrue(staff.body, staff.body.contains("\"bcard\":\"1371000000000025\"") && staff.body.contains("李一三七一"));
	}

	/** getbankcard, updateBankcard through the bank-account check, account_bankList.shtml. */
	@Test
	public void changeTheBankCard() throws Exception {
		Browser browser = bankMerchant("13710000003");
		String mid = merchantId("13710000003");
		Response cards = browser.get("dic.do?method=getbankcard");
		// The page must show the card bankMerchant seeded and ask for the old withdrawal password.
		assertTrue(cards.body, cards.body.contains("1371000000000017") && cards.body.contains("name=\"oldpassword\""));

		// oldpassword matches the pay1371 bankMerchant stored, and identity must pass the
		// bank-account check; bankCardChangeRefusals changes one of these at a time to get each
		// refusal.
		Response ok = browser.post("dic.do?method=updateBankcard", "oldpassword", "pay1371", "card", "1371000000000033",
				"bank", "中国工商银行", "bankno", "102100099996", "password", "new1371", "realname", "王一三七一", "identity", "137100199001011230");
		assertTrue(ok.body, ok.body.contains("\"status\":\"200\"") && ok.body.contains("account_bankList.shtml"));
		Map<String, Object> card = rows("select * from merchants_bankcard where card = '1371000000000033'").get(0);
		assertEquals(mid, card.get("mid"));
		assertEquals("王一三七一", card.get("realname"));
		// Reading pay_password back through DESCode.responseXml must give the new password, the
		// pairing bankMerchant relies on when it seeds with requestXml.
		assertEquals("new1371", DESCode.responseXml((String) card.get("pay_password")));
		// The old card row is kept, but its state turns from 0 to 1.
		assertEquals("1", rows("select state from merchants_bankcard where card = '1371000000000017' and mid = ?", mid).get(0).get("state"));
		// Exactly one checkbankrecord row for this merchant shows the bank check ran once.
		assertEquals(1, rows("select * from checkbankrecord where uid = ?", mid).size());
		assertTrue(browser.get("account_bankList.shtml").body.contains("银行卡信息"));
	}

	/** updateBankcard refuses: a wrong old password, a card bound elsewhere, a card the bank check rejects. */
	@Test
	public void bankCardChangeRefusals() throws Exception {
		Browser browser = bankMerchant("13710000004");
		String mid = merchantId("13710000004");
		// The same card number held by mid '0' triggers the already-bound refusal; bankMerchant's
		// 1371 prefix delete removes this row on the next run.
		db.update("insert into merchants_bankcard (mid, card, state, sysdate) values ('0', '1371000000000025', '0', now())");
		// Name/value pairs: index 1 is oldpassword, 3 is card and 13 is identity. Each refusal
		// changes one of them and restores the one changed before it.
		String[] form = { "oldpassword", "pay1371", "card", "1371000000000033", "bank", "中国工商银行", "bankno", "102100099996",
				"password", "new1371", "realname", "王一三七一", "identity", "137100199001011230" };

		form[1] = "wrong";
		assertTrue(browser.post("dic.do?method=updateBankcard", form).body.contains("旧提现密码输入有误"));
		form[1] = "pay1371";
		form[3] = "1371000000000025";
		assertTrue(browser.post("dic.do?method=updateBankcard", form).body.contains("该银行卡已绑定"));
		form[3] = "1371000000000033";
		// The identity differs from the accepted one only in its last digit, so only the bank
		// check can reject it.
		form[13] = "137100199001011231";
		assertTrue(browser.post("dic.do?method=updateBankcard", form).body.contains("银行卡信息校验失败"));
		// After all three refusals there is no row for the new card, and the merchant's old card
		// is still in state 0.
		assertEquals(0, rows("select * from merchants_bankcard where card = '1371000000000033'").size());
		assertEquals("0", rows("select state from merchants_bankcard where mid = ?", mid).get(0).get("state"));
	}

	/** saveTemplatevip (writes the image), getTemplatevip, govipCardAdd, saveVipCard, vipCardList(.shtml), getvipCardNameList, findByIdVipCard. */
	@Test
	public void vipCards() throws Exception {
		Browser browser = merchant("13710000005", "1");
		String mid = merchantId("13710000005");
		clear(mid);
		// Templates aren't among the tables clear empties, so they are removed by their 1371 name
		// prefix.
		db.update("delete from merchants_templatevip where name like '1371%'");

		Response saved = multipart(browser, "dic.do?method=saveTemplatevip", new String[] { "name", "1371金色模板" }, "cardfielthe", "gold1371.jpg");
		assertTrue(saved.body, saved.body.contains("\"status\":\"200\""));
		// Only a state '0' template is read, the state a fresh save must have.
		String path = (String) rows("select templatepath from merchants_templatevip where name = '1371金色模板' and state = '0'").get(0).get("templatepath");
		assertTrue(path, path.startsWith("templatevip/" + mid + "/") && path.endsWith(".jpg"));
		// The delete must succeed, which proves saveTemplatevip wrote the file; the pages below
		// need only the stored path.
		assertTrue(new File(IMAGES + path).delete());
		// numPerPage=1000 keeps the new template on the first page.
		assertTrue(browser.get("dic.do?method=getTemplatevip&numPerPage=1000").body.contains(path));
		Response add = browser.get("dic.do?method=govipCardAdd");
		// govipCardAdd offers each template as an option whose value is its path and whose text is
		// its name.
		assertTrue(add.body, add.body.contains("<option value=\"" + path + "\">1371金色模板</option>"));

		// Five rule slots and four elements are posted, with only rules 1 and 2 and element 1
		// filled; the row must keep discount1 as the string 9.5.
		Response card = browser.post("dic.do?method=saveVipCard", "name", "1371金卡", "vipphoto", path, "note", "金卡说明1371",
				"describe", "", "rulename1", "普通", "discount1", "9.5", "upgrade1", "100", "rulename2", "银", "discount2", "9",
				"upgrade2", "500", "rulename3", "", "discount3", "", "upgrade3", "", "rulename4", "", "discount4", "", "upgrade4", "",
				"rulename5", "", "discount5", "", "upgrade5", "", "element1", "消费", "element2", "", "element3", "", "element4", "");
		assertTrue(card.body, card.body.contains("\"status\":\"200\"") && card.body.contains("vipCardList.shtml"));
		Map<String, Object> row = rows("select * from merchants_vipcard where mid = ?", mid).get(0);
		assertEquals("金卡说明1371", row.get("note"));
		assertEquals(path, row.get("vipphoto"));
		assertEquals("9.5", row.get("discount1"));

		assertTrue(browser.get("vipCardList.shtml").body.contains("1371金卡"));
		// The name search matches part of a name: 1371金 finds the card, while 1371银 must not.
		assertTrue(browser.post("dic.do?method=getvipCardNameList", "name", "1371金").body.contains("1371金卡"));
		assertTrue(!browser.post("dic.do?method=getvipCardNameList", "name", "1371银").body.contains("1371金卡"));
		Response detail = browser.get("dic.do?method=findByIdVipCard&id=" + row.get("id"));
		// The detail page must include upgrade2's value 500 as well as the note.
		assertTrue(detail.body, detail.body.contains("金卡说明1371") && detail.body.contains("500"));
	}

	/** getVip, getUserNameVipList, vipCardOrder, vipCardOrderTime. */
	@Test
	public void vipMembersAndCardOrders() throws Exception {
		Browser browser = merchant("13710000006", "1");
		String mid = merchantId("13710000006");
		clear(mid);
		db.update("insert into merchants_vip (mid, vipname, mobile, state, sysdate) values (?, '会员甲', '13710000021', '0', now())", mid);
		db.update("insert into merchants_vip (mid, vipname, mobile, state, sysdate) values (?, '会员乙', '13710000022', '0', now())", mid);
		// Two orders with fixed dates, one in May and one in June, let the date filter below keep
		// one and drop the other.
		db.update("insert into merchants_vipcardordr (mid, state, sysdate) values (?, '0', '2024-05-06 10:00:00')", mid);
		db.update("insert into merchants_vipcardordr (mid, state, sysdate) values (?, '0', '2024-06-01 10:00:00')", mid);

		Response vips = browser.get("dic.do?method=getVip");
		assertTrue(vips.body, vips.body.contains("13710000021") && vips.body.contains("会员乙"));
		// its page (forward getUserVipList) is the promoted-members page: one table row per member found
		db.update("insert into merchants_Vipconsumption (vid, takemoney, state, sysdate) select id, '88.50', '0', '2024-07-08 09:10:11' from merchants_vip where mid = ? and mobile = '13710000022'", mid);
		// The consumption row was attached through the member found by mobile, so the result must
		// show its amount and time in adjacent cells.
		Response found = browser.post("dic.do?method=getUserNameVipList", "mobile", "13710000022");
		// Splitting on <tr> gives one piece more than there are tags, as long as the body doesn't
		// end with one. So 2 means one member row on top of the single row the unknown mobile
		// ...29 still gets.
		assertEquals(found.body, 2, found.body.split("<tr>").length - 1);
		assertTrue(found.body, found.body.contains("<td>88.50</td><td>2024-07-08 09:10:11"));
		assertEquals(1, browser.post("dic.do?method=getUserNameVipList", "mobile", "13710000029").body.split("<tr>").length - 1);

		Response orders = browser.get("dic.do?method=vipCardOrder");
		assertTrue(orders.body, orders.body.contains("2024-05-06") && orders.body.contains("2024-06-01"));
		// The sysdate..enddate range spans May, so the 05-06 order falls inside and the 06-01 one
		// does not.
		Response may = browser.post("dic.do?method=vipCardOrderTime", "sysdate", "2024-05-01", "enddate", "2024-05-31");
		assertTrue(may.body, may.body.contains("2024-05-06") && !may.body.contains("2024-06-01"));
	}

	/** orderList, orderChartList, salesProduct, count. */
	@Test
	public void ordersAndSalesCharts() throws Exception {
		Browser browser = merchant("13710000007", "1");
		String mid = merchantId("13710000007");
		clear(mid);
		// Every row is dated noon on the 2nd of the current month, so each per-day series reads 0
		// at day 1 and the seeded totals at day 2.
		Calendar day2 = Calendar.getInstance();
		day2.set(Calendar.DAY_OF_MONTH, 2);
		String when = new SimpleDateFormat("yyyy-MM-dd").format(day2.getTime()) + " 12:00:00";
		// A POS row with originaldiscount 0.8 is seeded for this merchant before its exchanges.
		db.update("insert into merchants_poss (mid, originaldiscount, state) values (?, '0.8', '0')", mid);
		// Two exchanges of good 1371001: sigen 0 pays 30 integral for 2 items, and sigen 1 pays
		// 100 cash for 3 items.
		db.update("insert into user_exchange (mid, gid, number, payintegral, sigen, state, getdate) values (?, '1371001', '2', '30', '0', '0', ?)", mid, when);
		db.update("insert into user_exchange (mid, gid, number, paymoney, sigen, state, getdate) values (?, '1371001', '3', '100', '1', '0', ?)", mid, when);
		db.update("insert into merchants_order (mid, number, type, state, bookingdate) values (?, '5', '0', '0', ?)", mid, when);
		db.update("insert into merchants_order (mid, number, type, state, bookingdate) values (?, '7', '1', '0', ?)", mid, when);

		Response orders = browser.get("dic.do?method=orderList");
		// With those rows, the cash series must read 80.0 and the shopping series 30.0 at day 2.
		assertTrue(orders.body, orders.body.contains("现金积分（按天）：[[1,0],[2,80.0],")
				&& orders.body.contains("购物积分（按天）：[[1,0],[2,30.0],"));
		Response chart = browser.get("dic.do?method=orderChartList");
		// The type-0 order of 5 and the type-1 order of 7 must appear as a day-2 amount of 5.0 and
		// a count of 7.0, and the page must have a 12.0 cell, which equals 5 + 7.
		assertTrue(chart.body, chart.body.contains("消费金额（按天）：[[1,0],[2,5.0],") && chart.body.contains("消费笔数（按天）：[[1,0],[2,7.0],")
				&& chart.body.contains("<td>12.0</td>"));
		Response sales = browser.get("dic.do?method=salesProduct&cid=1371001");
		// For good 1371001 the expected total and day-2 point are 5.0, the 2 + 3 items exchanged.
		assertTrue(sales.body, sales.body.contains("total2：5.0") && sales.body.contains("qxt2：[[1,0],[2,5.0],"));
		// With a spend of 100 and a rate of 0.5, the page must show a 50.0 deduction split into
		// 10.0, 10.0 and 30.0.
		Response count = browser.post("dic.do?method=count", "xfzje", "100", "sjzk", "0.5");
		assertTrue(count.body, count.status == 200 && count.body.contains("积分抵扣 50.0 用户积分 10.0 商户积分 10.0 平台积分 30.0"));
	}

	/** updateUserOne and getUserOne keep to the session's merchant; getvipCardNameList finds a name with an apostrophe. */
	@Test
	public void ownStoreOnlyAndApostrophes() throws Exception {
		// The first login's browser isn't kept, only its merchant row. The second merchant then
		// posts the first one's id.
		merchant("13710000008", "1");
		Browser second = merchant("13710000009", "1");
		String mid = merchantId("13710000008"), own = merchantId("13710000009");
		second.post("dic.do?method=updateUserOne", "id", mid, "storename", "别人的店1371");
		// The update lands on the session's own row, whatever id is posted, and the other store's
		// name stays null.
		assertEquals("别人的店1371", rows("select storename from merchants_user where id = ?", own).get(0).get("storename"));
		assertEquals(null, rows("select storename from merchants_user where id = ?", mid).get(0).get("storename"));
		// Asking for the other merchant's id must not render its form with that id.
		assertTrue(!second.get("dic.do?method=getUserOne&id=" + mid).body.contains("value=\"" + mid + "\""));

		clear(own);
		// The doubled quote in the SQL literal stores Lily's, and the name search must still find
		// it when given the apostrophe.
		db.update("insert into merchants_vipcard (mid, name, state, sysdate) values (?, 'Lily''s 金卡1371', '1', now())", own);
		assertTrue(second.post("dic.do?method=getvipCardNameList", "name", "Lily's").body.contains("金卡1371"));
	}

	/**
	 * Deletes one merchant's rows from each listed table, then from checkbankrecord, which keys by
	 * uid. Table names are joined into the SQL, and only the id is a parameter.
	 */
	private static void clear(String mid) {
		for (String table : new String[] { "merchants_settlement", "merchants_takemoney", "merchants_integral", "merchants_poss",
				"merchants_userinfo", "merchants_bankcard", "merchants_vipcard", "merchants_vip", "merchants_vipcardordr",
				"user_exchange", "merchants_order" }) {
			db.update("delete from " + table + " where mid = ?", mid);
		}
		db.update("delete from checkbankrecord where uid = ?", mid);
	}

	/** A logged-in merchant with a bank card 1371000000000017 (withdrawal password pay1371). */
	private static Browser bankMerchant(String mobile) throws Exception {
		// Logs in and clears first, so the card inserted below is this merchant's only bank card.
		Browser browser = merchant(mobile, "1");
		String mid = merchantId(mobile);
		clear(mid);
		// Every 1371 card is deleted, whatever its owner, so neither the seeded card nor the card
		// the tests bind belongs to anyone else.
		db.update("delete from merchants_bankcard where card like '1371%'");
		db.update("insert into merchants_bankcard (mid, bank, card, realname, pay_password, state, sysdate) values (?, '招商银行', '1371000000000017', '王一三七一', ?, '0', now())",
				mid, DESCode.requestXml("pay1371"));
		return browser;
	}

	/** A multipart form POST (fields, then file field / file name pairs; each file holds its own name). */
	private static Response multipart(Browser browser, String path, String[] fields, String... files) throws Exception {
		// Every part is framed by this boundary, so no field value or file name may contain it.
		String boundary = "----1371boundary";
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// fields and files are read as name/value pairs, so an odd length throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < fields.length; i += 2) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n" + fields[i + 1] + "\r\n").getBytes("UTF-8"));
		}
		for (int i = 0; i < files.length; i += 2) {
			// Each file part carries its own file name as content. Tests can therefore recognise
			// the saved bytes and pick the extension the server sees.
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + files[i] + "\"; filename=\"" + files[i + 1]
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n" + files[i + 1] + "\r\n").getBytes("UTF-8"));
		}
		// The closing boundary with a trailing -- ends the form.
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
		// Redirects aren't followed, so a 3xx stays visible in status.
		c.setInstanceFollowRedirects(false);
		// Reuses the browser's session cookie, so the upload runs as that browser's merchant.
		c.setRequestProperty("Cookie", browser.cookie);
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = c.getOutputStream();
		out.write(body.toByteArray());
		out.close();
		Response response = new Response();
		response.status = c.getResponseCode();
		// Statuses of 400 and above are read from the error stream, which can be null; the loop
		// then leaves the body empty.
		InputStream in = response.status < 400 ? c.getInputStream() : c.getErrorStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int n; in != null && (n = in.read()) >= 0;) {
			bytes.write(n);
		}
		response.body = bytes.toString("UTF-8");
		return response;
	}

	/** Upload takes files only from a logged-in merchant; it and changermerchantsinfo store no file that is not an image. */
	@Test
	public void onlyImagesAreStored() throws Exception {
		Browser browser = merchant("13710000008", "1");
		String mid = merchantId("13710000008");
		clear(mid);
		// The crop coordinates are sent as plain fields next to the file.
		String[] crop = { "x1", "0", "y1", "0", "x2", "4", "y2", "4", "w2", "2", "h2", "2" };
		// A browser without a login gets the login form back instead of an upload result.
		Response anonymous = multipart(new Browser(), "tjix.do?method=Upload", crop, "fileImgs", "logo.png");
		assertTrue(anonymous.body, anonymous.body.contains("action=\"dic.do?method=longin\""));
		// The .txt count is taken before the upload, so an unchanged count afterwards shows
		// notes.txt was not stored.
		int texts = texts(IMAGES + "upload");
		multipart(browser, "tjix.do?method=Upload", crop, "fileImgs", "notes.txt");
		assertEquals(texts, texts(IMAGES + "upload"));
		// The same .txt file sent as the ID-card scan must leave no .txt file in this merchant's
		// folder.
		multipart(browser, "tjix.do?method=changermerchantsinfo", new String[] { "type", "1", "id", "", "username", "李一三七一",
				"card", "137100199001011230", "license", "L1371", "begin1", "", "end1", "", "begin2", "", "end2", "" }, "pic", "notes.txt", "picpath2", "");
		assertEquals(0, texts(IMAGES + "merchants/" + mid));
	}

	/**
	 * Counts the names ending in .txt. When the folder is missing, list returns null, and the
	 * count is 0.
	 */
	private static int texts(String folder) {
		String[] names = new File(folder).list();
		int n = 0;
		for (int i = 0; names != null && i < names.length; i++) {
			n += names[i].endsWith(".txt") ? 1 : 0;
		}
		return n;
	}
}
