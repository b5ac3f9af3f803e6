/*
 * Drives the pioneer and investment-manager web flows as logged-in merchants, mostly under
 * syauth.do with card binding under dic.do, and checks both the pages and the rows they leave.
 * Test merchants use mobiles starting 1375, and clean() removes their rows from the pioneer, card,
 * investment and integral tables before every test. Paying must keep its order of steps: the order
 * page, reademPay, commitPay sending an SMS, confirmPay, then the gateway callback that credits
 * the order and the tree above it. The server at standin hands back SMS text and marks orders
 * paid, and one() reads single values for the assertions.
 */
package com.gallavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

import com.gallavio.util.DESCode;

/**
 * The investment and pioneer programme (SyAuthorityManagerAction, DiCManagerAction.merchantsBindbank):
 * purchase and payment, the gateway's callbacks, earnings, withdrawals and notices.
 */
public class PioneerJobsTest extends WebAppTestBase {

	/**
	 * Every mobile starts with 1375 so that clean() finds the merchants' rows.
	 */
	static final String A = "13750000001", B = "13750000002", C = "13750000003", D = "13750000004", E = "13750000005";
	static final String CARD_A = "6225881375000006", CARD_B = "6225881375000014", CARD_C = "6225751375000001";
	static final String ID_A = "110101198001011371", ID_B = "110101199002021373";

	@Before
	public void clean() {
		// Ids are cast to text to compare with the mid columns, which these tests fill with id
		// strings.
		String ids = "(select cast(id as char) from merchants_user where mobile like '1375%')";
		for (String table : new String[] { "merchants_pioneer_sigen", "merchants_pioneer_total", "merchants_pioneer_position",
				"merchants_pioneer_withdraw", "merchants_pioneer_business", "merchants_bankcard", "merchants_invenst",
				"invenst_sigen", "merchants_integral" }) {
			db.update("delete from " + table + " where mid in " + ids);
		}
		// Records go both where a test merchant earns and where one is the source.
		db.update("delete from merchants_pioneer_record where mid in " + ids + " or tid in " + ids);
		// Notices carry no merchant, so they are found by a title starting with 1375.
		db.update("delete from merchants_pioneer_notice where title like '1375%'");
	}

	/** A pioneer's bank card, as merchantsBindbank stores it. */
	private static void bankcard(String mid, String card, String realname, String identity) {
		// countnum starts at 0 and counts wrong withdrawal passwords; the withdrawal password
		// 654321 is stored in requestXml form.
		db.update("insert into merchants_bankcard (mid, bank, card, bankno, realname, identity, pay_password, countnum, counydate, state, sysdate)"
				+ " values (?, '招商银行', ?, '308584000013', ?, ?, ?, '0', '1994-02-17 04:00:00', '0', now())",
				mid, card, realname, identity, DESCode.requestXml("654321"));
	}

	private static String one(String sql, Object... args) {
		// Meant for single-column queries: the first value of the first row as text; no row makes
		// get(0) throw, and SQL NULL becomes the string null.
		return String.valueOf(rows(sql, args).get(0).values().iterator().next());
	}

	@Test
	public void pioneerBuysPaysEarnsAndWithdraws() throws Exception {
		// A: a pioneer already (the root of the tree), with a bound card
		Browser a = merchant(A, "2");
		String aid = merchantId(A);
		// An empty pid makes A the root of the tree, and A's mobile is its invitation code.
		db.update("insert into merchants_pioneer_sigen (mid, pid, sigen, state) values (?, '', ?, '0')", aid, A);
		db.update("insert into merchants_pioneer_total (mid, price, total, total_bonus, balance, count, apply_type, date, frozen,"
				+ " balance_recommend, total_recommend, balance_position, total_position, balance_manager, total_manager_first,"
				+ " total_manager_second, total_manager_three, bonus_flag, sum_bonus, state, total_recommend_first,"
				+ " total_recommend_second, total_recommend_three, count_first, count_second, count_three, activity)"
				+ " values (?, '1000', '0', '0', '0', '0', '1', now(), '0', '0', '0', '0', '0', '0', '0', '0', '0', '1', '0', '0',"
				+ " '0', '0', '0', '0', '0', '0', '0')", aid);
		db.update("insert into merchants_pioneer_position (mid, position_type, position_discount, state) values (?, '0', '0.05', '0')", aid);
		// A's own order is already paid (state 0) and marked with bonus_flag 1.
		db.update("insert into merchants_pioneer_business (mid, pid, price, mobile, ordernumber, apply_type, apply_date, bonus_flag, state)"
				+ " values (?, '', '1000', ?, '4137500000001', '1', now(), '1', '0')", aid, A);
		bankcard(aid, CARD_A, "张先锋", ID_A);

		// B applies with A's invitation code (the login's url leads to the explanation and application page)
		Browser b = merchant(B, "2");
		String bid = merchantId(B);
		// B's pioneer page offers the application form that posts to savePioneerOrder.
		Response page = b.get("pioneerIndex.shtml");
		assertTrue(page.body, page.status == 200 && page.body.contains("method=savePioneerOrder"));
		// getContract answers JSON naming the holder of the code owner's bound card; an unknown
		// code gets an error message instead.
		String owner = b.get("syauth.do?method=getContract&sigen=" + A).body;
		assertTrue(owner, owner.contains("\"status\":\"200\"") && owner.contains("张先锋"));
		assertTrue(b.get("syauth.do?method=getContract&sigen=13759999999").body.contains("资源码不存在"));
		// An unknown invitation code brings the application form back with an error.
		page = b.post("syauth.do?method=savePioneerOrder", "sigen", "13759999999", "psigen", "", "apply_type", "4");
		assertTrue(page.body, page.body.contains("请输入正确的邀请码") && page.body.contains("method=savePioneerOrder"));
		page = b.post("syauth.do?method=savePioneerOrder", "sigen", A, "psigen", "", "apply_type", "4");
		// The accepted order is read straight from the table; apply_type 4 is priced at 10000 and
		// waits at state 1.
		Map<String, Object> order = rows("select * from merchants_pioneer_business where mid = ?", bid).get(0);
		String orderno = (String) order.get("ordernumber");
		assertEquals("1", order.get("state"));
		assertEquals(aid, order.get("pid"));
		assertEquals("10000", order.get("price"));
		// The order page shows the number and price and leads on to reademPay.
		assertTrue(page.body, page.body.contains(orderno) && page.body.contains("10000") && page.body.contains("method=reademPay"));

		// payment: submit page, SMS challenge, confirmation (unpaid until the customer has paid)
		page = b.post("syauth.do?method=reademPay", "price", "10000", "orderno", orderno, "bankno", "308", "card", CARD_B, "type", "1");
		assertTrue(page.body, page.body.contains(orderno) && page.body.contains("method=commitPay"));
		// reademPay keeps the order number in the session for the later payment steps.
		assertEquals(orderno, b.session().getAttribute("orderno"));
		String commit = b.post("syauth.do?method=commitPay", "orderno", orderno, "card", CARD_B, "realname", "李四",
				"identity", ID_B, "phone", B, "type", "1").body;
		// commitPay sends an SMS to B's phone and answers status 200.
		assertTrue(commit, commit.contains("\"status\":\"200\""));
		// The first six-digit run in the SMS is taken as the code.
		Matcher sms = Pattern.compile("(\\d{6})").matcher(standin("GET", "sms?mobile=" + B));
		assertTrue(sms.find());
		String unpaid = b.post("syauth.do?method=confirmPay", "code", sms.group(1), "orderno", orderno, "type", "1").body;
		// Until paid, confirmation is refused with 403 and a message that payment is not complete.
		assertTrue(unpaid, unpaid.contains("\"status\":\"403\"") && unpaid.contains("支付未完成"));
		// Marking the order paid on the server at standin lets the same code confirm.
		standin("POST", "paid?orderno=" + orderno);
		String confirmed = b.post("syauth.do?method=confirmPay", "code", sms.group(1), "orderno", orderno, "type", "1").body;
		assertTrue(confirmed, confirmed.contains("\"status\":\"200\"") && confirmed.contains("indexList.shtml"));

		// the gateway's callback credits the order and the tree above it
		page = new Browser().get("syauth.do?method=payPioneerSuccess&orderno=" + orderno + "&type=1");
		// The callback comes from a fresh Browser without any merchant session and still updates
		// the order.
		assertTrue(page.body, page.body.contains("订单更新成功"));
		assertEquals("0", one("select state from merchants_pioneer_business where mid = ?", bid));
		// B joins the tree under A, with B's mobile as its invitation code.
		assertEquals(aid, one("select pid from merchants_pioneer_sigen where mid = ? and sigen = ?", bid, B));
		assertEquals("940.00", one("select trade_total from merchants_pioneer_record where mid = ? and tid = ? and trade_type = '1'", aid, bid));
		// count_first counts A's direct recruits: one so far.
		assertEquals("1", one("select count_first from merchants_pioneer_total where mid = ?", aid));
		// a tenth of both credits (position 470, level one 940) is frozen
		assertEquals("141.00", one("select frozen from merchants_pioneer_total where mid = ?", aid));

		// A sees the earnings
		page = a.get("pioneerIndex.shtml");
		// A's pioneer page shows the 940.00 credit, B's mobile and A's card holder.
		assertTrue(page.body, page.body.contains("940.00") && page.body.contains(B) && page.body.contains("张先锋"));
		page = a.get("syauth.do?method=toSeedetailsPioneer&total=jiangjin");
		assertTrue(page.body, page.body.contains("创业奖金") && page.body.contains("940.00"));
		// getObjectlist answers a bare JSON array, not a page.
		String week = a.get("syauth.do?method=getObjectlist").body;
		assertTrue(week, week.startsWith("[{") && week.contains("940"));
		// apply_date is pinned so the pages' month-day and hours:minutes stamp can be matched.
		db.update("update merchants_pioneer_business set apply_date = '2026-03-04 05:27:44' where mid = ?", bid);
		page = a.get("syauth.do?method=getRturnDetailByMid");
		// Mobiles are masked to their first three and last four digits; 1410 is the 470 position
		// credit plus the 940 level-one credit.
		assertTrue(page.body, page.body.contains("137****0002") && page.body.contains("1410") && page.body.contains("03-04 05:27"));
		String real = a.get("syauth.do?method=getRturnDetailRealByMid&mid=" + aid).body;
		assertTrue(real, real.contains("137****0002") && real.contains("1410") && real.contains("03-04 05:27"));
		// A type 2 record is what Managementsubsidies lists, one amount per table cell.
		db.update("insert into merchants_pioneer_record (mid, tid, trade_total, trade_type, trade_date, state) values (?, ?, '70.50', '2', now(), '0')", aid, bid);
		page = a.get("syauth.do?method=Managementsubsidies&mid=" + aid);
		assertTrue(page.body, page.body.contains("<td>70.50</td>"));

		// B binds a card for withdrawals, then sees the detail pages
		page = b.get("pioneer_withdraw_deposit_detail.shtml");
		// Without a bound card, the withdrawal detail page offers the binding form.
		assertTrue(page.body, page.body.contains("method=merchantsBindbank"));
		String type = b.get("syauth.do?method=getBankCardTypeByCardno&cardno=" + CARD_B).body;
		assertTrue(type, type.contains("\"status\":\"200\"") && type.contains("招商银行"));
		// This number differs from CARD_B in its last digit, so the card check fails and the form
		// comes back.
		page = b.post("dic.do?method=merchantsBindbank", "card", "6225881375000015", "bank", "招商银行", "bankno", "308584000013",
				"password", "112233", "type", "1", "realname", "李四", "identity", ID_B);
		assertTrue(page.body, page.body.contains("银行卡信息校验失败") && page.body.contains("method=merchantsBindbank"));
		page = b.post("dic.do?method=merchantsBindbank", "card", CARD_B, "bank", "招商银行", "bankno", "308584000013",
				"password", "112233", "type", "1", "realname", "李四", "identity", ID_B);
		// A good binding redirects with 301 to the withdrawal detail page and stores the card at
		// state 0.
		assertEquals(301, page.status);
		assertEquals("pioneer_withdraw_deposit_detail.shtml", page.location);
		assertEquals("李四", one("select realname from merchants_bankcard where mid = ? and card = ? and state = '0'", bid, CARD_B));
		page = b.get("pioneer_withdraw_deposit_detail.shtml");
		assertTrue(page.body, page.body.contains(CARD_B) && page.body.contains("method=toPioneerWithdrawDeposit"));
		page = b.get("pioneerIndex.shtml");
		// B's pioneer page now shows manager details with its own order number.
		assertTrue(page.body, page.body.contains("创业经理详情") && page.body.contains(orderno));

		// the dividend batch pays B (a 10000 pioneer) a bonus, which B withdraws
		a.get("syauth.do?method=shareBonus");
		// The batch, run from A's session, pays B, whose 10000 order is paid and not yet shared,
		// and marks that order shared.
		assertEquals("1", one("select bonus_flag from merchants_pioneer_business where mid = ?", bid));
		double bonus = Double.parseDouble(one("select sum_bonus from merchants_pioneer_total where mid = ?", bid));
		assertTrue(bonus > 1);
		// Exactly one type 4 record is written for B's bonus.
		assertEquals(1, rows("select * from merchants_pioneer_record where mid = ? and trade_type = '4'", bid).size());
		page = b.get("syauth.do?method=toPioneerWithdrawDeposit&withdraw_type=4");
		// The withdrawal page shows the bonus amount and the bound card.
		assertTrue(page.body, page.body.contains(String.valueOf(bonus)) && page.body.contains(CARD_B));
		// An amount above the bonus is refused with status 400; the password is the one B set when
		// binding the card.
		String tooMuch = b.post("syauth.do?method=pioneerWithdrawDeposit", "withdraw_type", "4", "takemoney", "99999999",
				"password", "112233", "card", CARD_B, "realname", "李四", "bankno", "308584000013").body;
		assertTrue(tooMuch, tooMuch.contains("\"status\":\"400\""));
		String ok = b.post("syauth.do?method=pioneerWithdrawDeposit", "withdraw_type", "4", "takemoney", "1",
				"password", "112233", "card", CARD_B, "realname", "李四", "bankno", "308584000013").body;
		assertTrue(ok, ok.contains("\"status\":\"200\"") && ok.contains("pioneerIndex.shtml"));
		// The withdrawal row keeps the amount as decimal text, and sum_bonus drops by exactly that
		// amount.
		assertEquals("1.0", one("select withdraw_money from merchants_pioneer_withdraw where mid = ? and withdraw_type = '4'", bid));
		assertEquals(bonus - 1, Double.parseDouble(one("select sum_bonus from merchants_pioneer_total where mid = ?", bid)), 0.001);
	}

	@Test
	public void recommendWithdrawalRules() throws Exception {
		Browser a = merchant(A, "2");
		String aid = merchantId(A);
		db.update("insert into merchants_pioneer_sigen (mid, pid, sigen, state) values (?, '', ?, '0')", aid, A);
		db.update("insert into merchants_pioneer_total (mid, price, total, balance, frozen, balance_recommend, balance_position,"
				+ " balance_manager, sum_bonus, state) values (?, '1000', '0', '0', '0', '500', '0', '0', '0', '0')", aid);
		bankcard(aid, CARD_A, "张先锋", ID_A);
		// Fields come as name, value pairs, so form[3] is the password value.
		String[] form = { "takemoney", "100", "password", "654321", "card", CARD_A, "realname", "张先锋", "bankno", "308584000013" };

		// the detail page sets the weekday flag: withdrawals of recommendation earnings on Fridays only
		assertEquals(200, a.get("pioneer_withdraw_deposit_detail.shtml").status);
		// The detail page sets the flag to 0 on Fridays and 1 otherwise; the test then sets it
		// directly so both outcomes are checked on any day.
		boolean friday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY;
		assertEquals(friday ? "0" : "1", a.session().getAttribute("IS_WITHDRAWD"));
		a.session().setAttribute("IS_WITHDRAWD", "1");
		// With the flag at 1 the withdrawal is refused.
		String refused = a.post("syauth.do?method=pioneerWithdrawDepositRecommend", form).body;
		assertTrue(refused, refused.contains("请在周五申请提现"));

		a.session().setAttribute("IS_WITHDRAWD", "0");
		String ok = a.post("syauth.do?method=pioneerWithdrawDepositRecommend", form).body;
		assertTrue(ok, ok.contains("\"status\":\"200\""));
		// 500 less the 100 withdrawn.
		assertEquals("400.0", one("select balance_recommend from merchants_pioneer_total where mid = ?", aid));
		// This endpoint records its withdrawals as type 1.
		assertEquals("1", one("select withdraw_type from merchants_pioneer_withdraw where mid = ?", aid));

		// wrong passwords are counted; after more than three the account is locked even for the right one
		form[3] = "000000";
		// Four wrong tries raise countnum from 0 to 4.
		for (int i = 0; i < 4; i++) {
			String wrong = a.post("syauth.do?method=pioneerWithdrawDepositRecommend", form).body;
			assertTrue(wrong, wrong.contains("提现密码错误"));
		}
		assertEquals("4", one("select countnum from merchants_bankcard where mid = ?", aid));
		form[3] = "654321";
		String locked = a.post("syauth.do?method=pioneerWithdrawDepositRecommend", form).body;
		// The refusal is a 403 whose message speaks of a lock.
		assertTrue(locked, locked.contains("\"status\":\"403\"") && locked.contains("锁定"));
	}

	@Test
	public void investmentManagerBuysAndTheGatewayCreditsTheReferrer() throws Exception {
		Browser d = merchant(D, "1");
		String did = merchantId(D);
		// D starts at 0 integral, so the value checked later is the whole referral credit.
		db.update("insert into merchants_integral (mid, integral, sysdate, state) values (?, '0', now(), '0')", did);
		Browser c = merchant(C, "1");
		String cid = merchantId(C);
		// tmid points C at D as referrer.
		db.update("update merchants_user set tmid = ? where mobile = ?", did, C);
		bankcard(cid, CARD_C, "王五", ID_B);

		Response page = c.get("syauth.do?method=toInvestIndex");
		assertTrue(page.body, page.body.contains("method=toBuyInvenst"));
		// assertEquals compares objects, so temp_flag must be the Integer 0, not a string.
		assertEquals(0, c.session().getAttribute("temp_flag"));
		// Passing D's id as tmid opens the purchase form.
		page = c.get("syauth.do?method=toBuyInvenst&tmid=" + did);
		assertTrue(page.body, page.body.contains("method=saveMerchantsOrder"));
		page = c.post("syauth.do?method=saveMerchantsOrder", "name", "王五", "province", "浙江", "city", "杭州",
				"county", "西湖", "address", "文三路1号", "phone", C);
		Map<String, Object> order = rows("select * from merchants_invenst where mid = ?", cid).get(0);
		String orderno = (String) order.get("ordernumber");
		assertEquals("1", order.get("state"));
		assertEquals(did, order.get("tmid"));
		// The order page shows the order number, the amount 5608 and C's bound card.
		assertTrue(page.body, page.body.contains(orderno) && page.body.contains("5608") && page.body.contains(CARD_C));

		// the gateway's callback: a wrong signature changes nothing, the right one marks the order paid
		new Browser().get("syauth.do?method=paySuccess&orderno=" + orderno + "&sign=" + DESCode.requestXml("000000"));
		// A sign built from a wrong value, in requestXml form and not URL-encoded, leaves the
		// order unpaid.
		assertEquals("1", one("select state from merchants_invenst where mid = ?", cid));
		// The accepted sign is the requestXml form of the order number's first six characters,
		// URL-encoded for the query string.
		new Browser().get("syauth.do?method=paySuccess&orderno=" + orderno + "&sign="
				+ URLEncoder.encode(DESCode.requestXml(orderno.substring(0, 6)), "UTF-8"));
		assertEquals("0", one("select state from merchants_invenst where mid = ?", cid));
		// D is credited a fifth of 5608: 0.2 × 5608 = 1121.6.
		assertEquals("1121.6", one("select integral from merchants_integral where mid = ?", did));
		// Payment also gives C an investment invitation code, which the spread page shows.
		String sigen = one("select sigen from invenst_sigen where mid = ?", cid);

		// After payment C counts as an investment manager.
		assertTrue(c.get("syauth.do?method=toInvestIndex").body.contains("您已是理财经理"));
		page = c.get("syauth.do?method=toBuyInvenst");
		// The buy page then shows the guide instead of the order form.
		assertTrue(page.body, page.body.contains("理财指南") && !page.body.contains("method=saveMerchantsOrder"));
		page = c.get("syauth.do?method=invenstSpread");
		assertTrue(page.body, page.body.contains(sigen));
		page = d.get("syauth.do?method=getMerchantsInvenstList");
		// D's list shows C and the credit earned from C's order.
		assertTrue(page.body, page.body.contains(C) && page.body.contains("1121.6"));
	}

	@Test
	public void notices() throws Exception {
		Browser e = merchant(E, "2");
		// The 1375 title lets clean() remove the notice; its read count starts at 0.
		db.update("insert into merchants_pioneer_notice (title, date, summary, count) values ('1375 公告', now(), '先锋公告内容', '0')");
		String nid = one("select id from merchants_pioneer_notice where title = '1375 公告'");
		// Asking for 1000 per page keeps the new notice on the single page fetched, as long as
		// fewer than that many notices exist.
		Response page = e.get("syauth.do?method=getNotice&numPerPage=1000");
		assertTrue(page.body, page.body.contains("1375 公告") && page.body.contains("nid=" + nid));
		page = e.get("syauth.do?method=getNoticeById&nid=" + nid);
		assertTrue(page.body, page.body.contains("先锋公告内容"));
		// Opening a notice raises its read count by one.
		assertEquals("1", one("select count from merchants_pioneer_notice where id = ?", nid));
	}

	@Test
	public void subsidiesAndWithdrawalsStayWithTheirOwner() throws Exception {
		Browser a = merchant(A, "2");
		String aid = merchantId(A);
		db.update("insert into merchants_pioneer_sigen (mid, pid, sigen, state) values (?, '', ?, '0')", aid, A);
		db.update("insert into merchants_pioneer_total (mid, price, total, balance, frozen, balance_recommend, balance_position,"
				+ " balance_manager, sum_bonus, state) values (?, '1000', '0', '0', '0', '500', '500', '0', '0', '0')", aid);
		bankcard(aid, CARD_A, "张先锋", ID_A);
		// The subsidy record has A as both earner and source.
		db.update("insert into merchants_pioneer_record (mid, tid, trade_total, trade_type, trade_date, state) values (?, ?, '70.50', '2', now(), '0')", aid, aid);

		// another merchant, or a visitor, does not see A's subsidies
		assertTrue(a.get("syauth.do?method=Managementsubsidies&mid=" + aid).body.contains("70.50"));
		// B's session passes A's mid yet does not get A's figure.
		assertTrue(!merchant(B, "2").get("syauth.do?method=Managementsubsidies&mid=" + aid).body.contains("70.50"));
		// A request with no session gets no figure either.
		assertTrue(!new Browser().get("syauth.do?method=Managementsubsidies&mid=" + aid).body.contains("70.50"));

		// a negative amount is refused
		String negative = a.post("syauth.do?method=pioneerWithdrawDeposit", "withdraw_type", "2", "takemoney", "-100",
				"password", "654321", "card", CARD_A, "realname", "张先锋", "bankno", "308584000013").body;
		// The negative amount is refused with status 400.
		assertTrue(negative, negative.contains("\"status\":\"400\""));
		// The position balance stays at 500.
		assertEquals("500", one("select balance_position from merchants_pioneer_total where mid = ?", aid));

		// recommendation earnings keep the Friday rule at the general endpoint too
		a.session().setAttribute("IS_WITHDRAWD", "1");
		// With the flag forced to 1, a type 1 withdrawal through the general endpoint is refused
		// whatever the weekday.
		String refused = a.post("syauth.do?method=pioneerWithdrawDeposit", "withdraw_type", "1", "takemoney", "100",
				"password", "654321", "card", CARD_A, "realname", "张先锋", "bankno", "308584000013").body;
		assertTrue(refused, refused.contains("请在周五申请提现"));
		// The refused withdrawal leaves the recommendation balance at 500.
		assertEquals("500", one("select balance_recommend from merchants_pioneer_total where mid = ?", aid));
	}

	@Test
	public void invitationCodeWithApostropheAndPendingOrdersAtTheBonusBatch() throws Exception {
		Browser b = merchant(B, "2");
		// An invitation code with an apostrophe is refused as an unknown code, and the page still
		// comes back.
		Response page = b.post("syauth.do?method=savePioneerOrder", "sigen", "1375000'001", "psigen", "", "apply_type", "4");
		assertTrue(page.body, page.body.contains("请输入正确的邀请码"));

		// an order not yet paid when the dividend batch runs is shared by a later batch
		db.update("insert into merchants_pioneer_business (mid, pid, price, ordernumber, apply_date, bonus_flag, state)"
				+ " values (?, '', '10000', '4137500000002', now(), '0', '1')", merchantId(B));
		// The batch runs while B's order is still at state 1.
		b.get("syauth.do?method=shareBonus");
		// bonus_flag staying 0 shows the batch skipped the unpaid order, leaving it for a later
		// run.
		assertEquals("0", one("select bonus_flag from merchants_pioneer_business where mid = ?", merchantId(B)));
	}

	/** A control call to the outside servers' stand-in (read back an SMS, mark an order paid). */
	private static String standin(String method, String path) throws Exception {
		// Serves both GET and POST; any status other than 200 fails the test.
		HttpURLConnection c = (HttpURLConnection) new URL(standin + path).openConnection();
		c.setRequestMethod(method);
		assertEquals(200, c.getResponseCode());
		// The whole body is returned as one token; unlike readSms in the phone API test, an empty
		// body makes next() throw.
		return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
	}
}
