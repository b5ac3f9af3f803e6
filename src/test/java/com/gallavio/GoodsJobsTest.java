/*
 * Exercises the merchant site's tjix.do actions through Browser sessions from merchant(), checking
 * pages, JSON answers and the rows written. The @Before method deletes rows owned by merchants
 * whose mobile starts with 1372, plus the fixed address and the 1372 POS payments, so each test
 * starts from rows it inserts itself. json requires HTTP 200 and parses the body, page requires
 * 200 and the given texts, and row takes the first result. The withdrawal tests build their
 * merchant with settlementMerchant and get the SMS code through smsCode before posting the form.
 */
package com.gallavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import com.gallavio.util.DESCode;

/** The merchant site's goods, orders and delivery, settlement and withdrawal jobs on /tjix. */
public class GoodsJobsTest extends WebAppTestBase {

	@Before
	public void clean() {
		// Subquery of all merchants on the 1372 numbers the tests use; every table in the list is
		// filtered by mid in it.
		String mine = "(select id from merchants_user where mobile like '1372%')";
		for (String table : new String[] { "commodity_management_good", "user_exchange", "merchants_poss", "merchants_order",
				"merchants_settlement", "merchants_bankcard", "merchants_integral", "merchants_takemoney",
				"merchants_integral_withdraw_record", "merchants_incomedetailmoney", "tg_sigen" }) {
			db.update("delete from " + table + " where mid in " + mine);
		}
		// POS payments are keyed by posnumner rather than mid, so they are removed by the 1372 POS
		// number prefix.
		db.update("delete from pay_paymentstate where posnumner like '1372%'");
		// The single address row the orders test inserts with a fixed id.
		db.update("delete from user_address where id = 1372000001");
	}

	private static JSONObject json(Response r) throws Exception {
		// The body is the failure message, so an error page is visible whenever the status is not
		// 200.
		assertEquals(r.body, 200, r.status);
		return new JSONObject(r.body);
	}

	private static Map<String, Object> row(String sql, Object... args) {
		// Throws an index error when the query returns no rows, which fails the calling test.
		return rows(sql, args).get(0);
	}

	/** A page of the merchant site: answered 200 and showing the given texts. */
	private static String page(Browser b, String path, String... shows) throws Exception {
		Response r = b.get(path);
		assertEquals(r.body, 200, r.status);
		for (String text : shows) {
			assertTrue(text + " in " + r.body, r.body.contains(text));
		}
		return r.body;
	}

	private static String enc(String s) throws Exception {
		// Query values with Chinese text or an apostrophe must be percent-encoded as UTF-8 before
		// going into the URL.
		return java.net.URLEncoder.encode(s, "UTF-8");
	}

	/**
	 * Goods life cycle by status value. A good is created as 2 (pending audit) and the test sets
	 * it to 0. It is then shelved to 1, set to 3 and listed as not passed, and finally deleted to
	 * 5.
	 */
	@Test
	public void goodsAreAddedAuditedEditedShelvedAndDeleted() throws Exception {
		Browser b = merchant("13720000001", "1");
		String mid = merchantId("13720000001");
		// This POS, with originaldiscount 0.8, is the discount the expected integral figures below
		// are built on.
		db.update("insert into merchants_poss (mid, posnumber, originaldiscount, state) values (?, '13729001', '0.8', '0')", mid);

		page(b, "tjix.do?method=toMerchantsAddGoods", "commodity_add_request", "name=\"editorValue\"", "name=\"fileImgs\"");
		JSONObject added = json(b.post("tjix.do?method=commodity_add_request", "name", "茶具1372", "pice", "100",
				"pay_maney", "20", "brand", "景德镇", "editorValue", "<p>好茶具</p>", "scope", "全国", "account", "1套",
				"advertising", "限时", "tid", "1", "type", "0", "freight", "8", "flag", "1", "picpath", "a.jpg",
				"picpath3", "", "picpath4", "", "scopeimg", "", "advertisingimg", ""));
		assertEquals(added.toString(), "200", added.getString("status"));
		// Expected figures: integral 80.00 is 100 × 0.8 and pay_integer 64.00 is 80 × 0.8, while
		// pay_maney 20 is kept as 20.00.
		Map<String, Object> good = row("select * from commodity_management_good where mid = ?", mid);
		assertEquals("2", good.get("status"));
		assertEquals("80.00", good.get("integral"));
		assertEquals("20.00", good.get("pay_maney"));
		assertEquals("64.00", good.get("pay_integer"));
		assertEquals("8", good.get("freight"));
		String id = good.get("id").toString();

		page(b, "tjix.do?method=product_Pendingauditlist_request", "茶具1372");
		page(b, "tjix.do?method=productName_Pendingauditlist_request&pname=" + enc("茶具"), "茶具1372");
		page(b, "tjix.do?method=getUpdateManagement&id=" + id, "value=\"茶具1372\"", "commodity_Update_Pendingaudit");
		JSONObject updated = json(b.post("tjix.do?method=commodity_Update_Pendingaudit", "id", id, "name", "茶壶1372",
				"pice", "200", "pay_maney", "50", "brand", "景德镇", "editorValue", "<p>茶壶</p>", "scope", "全国",
				"account", "1个", "advertising", "", "tid", "1", "type", "1", "freight", "8", "flag", "1", "picpath", "b.jpg"));
		assertEquals("200", updated.getString("status"));
		assertEquals("product_Pendingauditlist_request.shtml", updated.getString("url"));
		// After the update, integral is 160.00, that is 200 × 0.8. freight reads 0 although 8 was
		// posted, now with type 1.
		good = row("select * from commodity_management_good where id = ?", id);
		assertEquals("茶壶1372", good.get("name"));
		assertEquals("160.00", good.get("integral"));
		assertEquals("0", good.get("freight"));
		page(b, "product_Pendingauditlist_request.shtml", "茶壶1372");

		// the platform passes the audit: on sale, with this month's exchanges in the chart
		db.update("update commodity_management_good set status = '0' where id = ?", id);
		// Three units exchanged today feed the monthly chart.
		db.update("insert into user_exchange (gid, mid, phone, number, state, sigen, status, getdate) values (?, ?, '13720000009', '3', '0', '0', '0', now())", id, mid);
		page(b, "tjix.do?method=product_uplist_request", "茶壶1372");
		page(b, "tjix.do?method=productName_downlist_request&name1=" + enc("茶壶"), "茶壶1372");
		// The chart point pairs the day of month with the summed number, [day,3.0], so the day is
		// taken from the current calendar.
		String day = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
		page(b, "tjix.do?method=product_count_request", "[" + day + ",3.0]");

		// Shelving sets status 1 and answers with the on-sale list page.
		page(b, "tjix.do?method=updateshelvesCommodity&id=" + id, "出售中的商品");
		assertEquals("1", row("select status from commodity_management_good where id = ?", id).get("status"));
		page(b, "tjix.do?method=product_downlist_request", "茶壶1372");
		page(b, "tjix.do?method=productName_uplist_request&xname=" + enc("茶壶"), "茶壶1372");

		db.update("update commodity_management_good set status = '3' where id = ?", id);
		page(b, "tjix.do?method=product_Notthroughlist_request", "茶壶1372");
		page(b, "tjix.do?method=productName_Notthroughlist_request&wname=" + enc("茶壶"), "茶壶1372");

		// Deletion only sets status 5; the row stays in the table.
		assertEquals("200", json(b.post("tjix.do?method=delManagement", "id", id)).getString("status"));
		assertEquals("5", row("select status from commodity_management_good where id = ?", id).get("status"));
	}

	/**
	 * Upload takes crop corners (x1,y1)-(x2,y2) and a target size w2×h2. The 15×5 area from (5,5)
	 * to (20,10) of a 40×30 PNG must be saved as 8×4.
	 */
	@Test
	public void anImageIsUploadedCroppedAndScaled() throws Exception {
		BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		// The multipart body is built by hand: one part per crop field, then the file part named
		// fileImgs, then the closing boundary with its trailing dashes.
		String boundary = "----1372boundary";
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		String[] fields = { "x1", "5", "y1", "5", "x2", "20", "y2", "10", "w2", "8", "h2", "4" };
		for (int i = 0; i < fields.length; i += 2) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n"
					+ fields[i + 1] + "\r\n").getBytes("UTF-8"));
		}
		body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"fileImgs\"; filename=\"logo.png\"\r\n"
				+ "Content-Type: image/png\r\n\r\n").getBytes("UTF-8"));
		body.write(png.toByteArray());
		body.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
		HttpURLConnection c = (HttpURLConnection) new URL(base + "tjix.do?method=Upload").openConnection();
		// The merchant's session cookie makes the upload run as a logged-in merchant.
		c.setRequestProperty("Cookie", merchant("13720000008", "1").cookie);
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = c.getOutputStream();
		out.write(body.toByteArray());
		out.close();
		assertEquals(200, c.getResponseCode());
		JSONObject answer = new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
		assertEquals(answer.toString(), "200", answer.getString("status"));
		// message carries the public URL of the stored file, and its last path segment is the file
		// name on disk.
		String url = answer.getString("message");
		assertTrue(url, url.startsWith("http://image.shop.example/union/upload/") && url.endsWith(".png"));
		File file = new File("/data/resources/image/union/upload/" + url.substring(url.lastIndexOf('/') + 1));
		BufferedImage saved = ImageIO.read(file);
		assertEquals(8, saved.getWidth());
		assertEquals(4, saved.getHeight());
		// The file is removed so the test leaves nothing on disk.
		file.delete();
	}

	/**
	 * Order flow. An exchange of the merchant's goods is listed, its address fetched, delivered to
	 * status 1 and filtered by date. A purchase order is then shipped with a courier name and
	 * number.
	 */
	@Test
	public void ordersAreListedDeliveredAndShipped() throws Exception {
		Browser b = merchant("13720000002", "1");
		String mid = merchantId("13720000002");
		db.update("insert into merchants_poss (mid, posnumber, originaldiscount, state) values (?, '13729002', '0.8', '0')", mid);
		db.update("insert into commodity_management_good (mid, name, pice, status, state) values (?, '花瓶1372', '100', '0', '0')", mid);
		String gid = row("select id from commodity_management_good where mid = ?", mid).get("id").toString();
		// The exchange's aid points at this address row, which getUserAddressList returns as JSON
		// for gid 1372000001.
		db.update("insert into user_address (id) values (1372000001)");
		db.update("insert into user_exchange (aid, gid, mid, phone, number, payintegral, paymoney, totalfreight, sigen, type, status, state, getdate)"
				+ " values ('1372000001', ?, ?, '13720000008', '2', '40', '60', '10', '0', '0', '0', '0', now())", gid, mid);
		String uid = row("select id from user_exchange where mid = ?", mid).get("id").toString();
		String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());

		page(b, "tjix.do?method=getOrdrdatarecordList", "花瓶1372", "13720000008", "merchantsDeliver&uid=" + uid);
		// The list also leaves chart data in the session under qxtorder, a nested array whose
		// first entry begins with 1.
		assertTrue(String.valueOf(b.session().getAttribute("qxtorder")).startsWith("[[1,"));
		JSONArray address = new JSONArray(b.get("tjix.do?method=getUserAddressList&gid=1372000001").body);
		assertEquals(1372000001, address.getJSONObject(0).getInt("id"));

		// Delivery answers with a 301 redirect back to the order list and sets the exchange status
		// to 1.
		Response delivered = b.get("tjix.do?method=merchantsDeliver&uid=" + uid);
		assertEquals(301, delivered.status);
		assertEquals("billtOrdrdatarecord.shtml", delivered.location);
		assertEquals("1", row("select status from user_exchange where id = ?", uid).get("status"));
		page(b, "billtOrdrdatarecord.shtml", "花瓶1372");

		page(b, "tjix.do?method=getOrdrdatarecordTime&type=0&date1=" + today + "&enddate1=" + today, "订单记录", "花瓶1372");
		// A range in 2000 holds no rows, so the count reads zero.
		page(b, "tjix.do?method=getOrdrdatarecordTime&type=1&date1=2000-01-01&enddate1=2000-01-02", "采购订单", "共 0 条");
		page(b, "tjix.do?method=getordersTime&type=1&date=" + today + "&enddate=" + today, "<th>phone</th>", "<td>13720000008</td>");
		// The exchange's number 2 is shown as 2.0.
		page(b, "tjix.do?method=getorderBuyList", "采购订单", "<th>numbers</th>", "<td>2.0</td>");

		db.update("insert into merchants_order (mid, number, bookingdate, state, type) values (?, '13729900', now(), '0', '0')", mid);
		String oid = row("select id from merchants_order where mid = ?", mid).get("id").toString();
		page(b, "tjix.do?method=getOrdrdatarecordOne&id=" + oid, "13729900", "updateorder");
		JSONObject shipped = json(b.post("tjix.do?method=updateorder", "id", oid, "expresname", "顺丰", "expressno", "SF1372"));
		assertEquals("200", shipped.getString("status"));
		assertEquals("getorderBuyList.shtml", shipped.getString("url"));
		// Shipping stores the courier fields and sets logistics to 0.
		Map<String, Object> order = row("select * from merchants_order where id = ?", oid);
		assertEquals("0", order.get("logistics"));
		assertEquals("顺丰", order.get("expresname"));
		assertEquals("SF1372", order.get("expressno"));
		page(b, "getorderBuyList.shtml", "采购订单");
	}

	/** A merchant with 1000 yuan, 100 integral (added days ago), a bank card with pay password 654321 and a POS. */
	private Browser settlementMerchant(String mobile) throws Exception {
		// The card's countnum starts at 0 and counts failed pay passwords. Its pay password is
		// stored DES-encoded through requestXml.
		Browser b = merchant(mobile, "1");
		String mid = merchantId(mobile);
		db.update("insert into merchants_settlement (mid, money, state, sysdate) values (?, '1000', '0', now())", mid);
		db.update("insert into merchants_integral (mid, integral, add_integral, add_date, state, sysdate) values (?, '100', '0', now() - interval 3 day, '0', now())", mid);
		db.update("insert into merchants_bankcard (mid, card, bankno, realname, identity, pay_password, countnum, counydate, state, sysdate)"
				+ " values (?, '6222021372000001', '工商银行', '张三', '110101199001011372', ?, '0', now() - interval 2 day, '0', now())",
				mid, DESCode.requestXml("654321"));
		return b;
	}

	/** The withdrawal SMS code, as the settlement page gets it: confirm the mobile, have the code sent, read the SMS. */
	private static String smsCode(Browser b, String mobile) throws Exception {
		// Both confirmations must answer 200 before the SMS for this mobile can be read from
		// standin.
		assertEquals("200", json(b.post("tjix.do?method=retrievepassword", "mobile", mobile)).getString("status"));
		assertEquals("200", json(b.post("dic.do?method=registeredone", "phone", mobile)).getString("status"));
		String sms = new Scanner(new URL(standin + "sms?mobile=" + mobile).openStream(), "UTF-8").useDelimiter("\\A").next();
		// Keeps the six digits that follow the leading non-digit text of the SMS.
		return sms.replaceAll("\\D*(\\d{6}).*", "$1");
	}

	/**
	 * Money withdrawal of 600 from 1000. checkMoney previews the fee and the SMS code is checked.
	 * updateSettlement must then refuse a wrong code and a wrong pay password before succeeding.
	 */
	@Test
	public void moneyIsWithdrawnWithSmsCodeAndPayPassword() throws Exception {
		String mobile = "13720000003";
		Browser b = settlementMerchant(mobile);
		String mid = merchantId(mobile);
		String sid = row("select id from merchants_settlement where mid = ?", mid).get("id").toString();
		page(b, "tjix.do?method=getsettlementList", "<span id=\"money\">1000</span>", "<span id=\"integral\">100</span>", "6222021372000001");

		// type 1 measures against the integral and type 0 against the settlement money. total is
		// 100 or 1000, and sum is that total less the fee of 3: 97 or 997.
		JSONObject fee = json(b.post("tjix.do?method=checkMoney", "type", "1", "takemoney", "600"));
		assertEquals(fee.toString(), "100", fee.getString("total"));
		assertEquals(97.0, fee.getDouble("sum"), 1e-9);
		fee = json(b.post("tjix.do?method=checkMoney", "type", "0", "takemoney", "600"));
		assertEquals(fee.toString(), "1000", fee.getString("total"));
		assertEquals(997.0, fee.getDouble("sum"), 1e-9);

		assertEquals("200", json(b.post("tjix.do?method=checkPhoneBill", "mobile", mobile)).getString("status"));
		String code = smsCode(b, mobile);
		// checkbillredtwo rejects 000000 and accepts the code that was sent.
		assertEquals("403", json(b.post("tjix.do?method=checkbillredtwo", "code", "000000")).getString("status"));
		assertEquals("200", json(b.post("tjix.do?method=checkbillredtwo", "code", code)).getString("status"));

		String[] form = { "id", sid, "takemoney", "600", "card", "6222021372000001", "realname", "张三", "bankno", "工商银行", "type", "0" };
		// a wrong SMS code, then a wrong pay password: nothing is withdrawn, nor any fee taken; the wrong password is counted
		JSONObject answer = json(b.post("tjix.do?method=updateSettlement", concat(form, "code", "000000", "password", "654321")));
		assertEquals(answer.toString(), "403", answer.getString("status"));
		answer = json(b.post("tjix.do?method=updateSettlement", concat(form, "code", code, "password", "111111")));
		assertEquals(answer.toString(), "403", answer.getString("status"));
		// After both refusals countnum reads 1, the integral still holds 100 and no takemoney row
		// exists.
		assertEquals("1", row("select countnum from merchants_bankcard where mid = ?", mid).get("countnum"));
		assertEquals(100.0, Double.parseDouble((String) row("select integral from merchants_integral where mid = ?", mid).get("integral")), 1e-9);
		assertEquals(0, rows("select * from merchants_takemoney where mid = ?", mid).size());

		answer = json(b.post("tjix.do?method=updateSettlement", concat(form, "code", code, "password", "654321")));
		assertEquals(answer.toString(), "200", answer.getString("status"));
		assertEquals("bill_members.shtml", answer.getString("url"));
		// On success, money is 1000 − 600 = 400. The 3.0 fee, 0.5 % of 600, comes out of the
		// integral, 100 → 97.
		assertEquals(400.0, Double.parseDouble((String) row("select money from merchants_settlement where id = ?", sid).get("money")), 1e-9);
		assertEquals(97.0, Double.parseDouble((String) row("select integral from merchants_integral where mid = ?", mid).get("integral")), 1e-9);
		Map<String, Object> taken = row("select * from merchants_takemoney where mid = ?", mid);
		assertEquals("600.0", taken.get("fetchmoney"));
		assertEquals("400.0", taken.get("balance"));
		assertEquals("3.0", taken.get("discountmoney"));

		// The withdrawal record lists 600.0; the date filter finds it for today and finds none in
		// 2000.
		page(b, "bill_members.shtml", "提现记录", "<td>600.0</td>");
		String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		page(b, "tjix.do?method=gettakemoneyTime&date=" + today + "&enddate=" + today, "<td>600.0</td>");
		page(b, "tjix.do?method=gettakemoneyTime&date=2000-01-01&enddate=2000-01-02", "共 0 条");
	}

	/**
	 * Integral withdrawal of 60 from 100 goes through drawIntegral with the same code and password
	 * checks.
	 */
	@Test
	public void integralIsWithdrawnWithSmsCodeAndPayPassword() throws Exception {
		String mobile = "13720000004";
		Browser b = settlementMerchant(mobile);
		String mid = merchantId(mobile);
		String aid = row("select id from merchants_integral where mid = ?", mid).get("id").toString();
		// The settlement page carries the integral row id as the hidden field aid, which the form
		// posts back.
		page(b, "tjix.do?method=getsettlementList", "<input type=\"hidden\" name=\"aid\" value=\"" + aid + "\">");
		String code = smsCode(b, mobile);
		String[] form = { "aid", aid, "takemoney", "60", "card", "6222021372000001", "realname", "张三", "bankno", "工商银行" };

		JSONObject answer = json(b.post("tjix.do?method=drawIntegral", concat(form, "code", "000000", "password", "654321")));
		assertEquals(answer.toString(), "403", answer.getString("status"));
		answer = json(b.post("tjix.do?method=drawIntegral", concat(form, "code", code, "password", "111111")));
		assertEquals(answer.toString(), "403", answer.getString("status"));
		assertEquals("1", row("select countnum from merchants_bankcard where mid = ?", mid).get("countnum"));
		assertEquals(0, rows("select * from merchants_integral_withdraw_record where mid = ?", mid).size());

		answer = json(b.post("tjix.do?method=drawIntegral", concat(form, "code", code, "password", "654321")));
		assertEquals(answer.toString(), "200", answer.getString("status"));
		assertEquals("check_integral.shtml", answer.getString("url"));
		// Integral is 100 − 60 = 40. The record keeps 59.7 paid out and a 0.3 fee, 0.5 % of 60.
		assertEquals(40.0, Double.parseDouble((String) row("select integral from merchants_integral where id = ?", aid).get("integral")), 1e-9);
		Map<String, Object> record = row("select * from merchants_integral_withdraw_record where mid = ?", mid);
		assertEquals("59.7", record.get("integral"));
		assertEquals("0.3", record.get("discountintegral"));
		page(b, "check_integral.shtml", "积分提现记录", "<td>59.7</td>");
	}

	/**
	 * The income list shows the POS payment by its order number, and the date filter shows today's
	 * income detail row.
	 */
	@Test
	public void incomeIsListedByPosAndByDate() throws Exception {
		Browser b = merchant("13720000005", "1");
		String mid = merchantId("13720000005");
		db.update("insert into merchants_poss (mid, posnumber, originaldiscount, state) values (?, '13729005', '0.8', '0')", mid);
		db.update("insert into pay_paymentstate (mid, posnumner, originalmoney, ordernumber, state) values (?, '13729005', '88', '1372ORDER1', '0')", mid);
		// order is quoted with backticks because ORDER is an SQL keyword.
		db.update("insert into merchants_incomedetailmoney (mid, `order`, posnumber, currentmoney, totalmoney, sysdate, state) values (?, '1372ORDER2', '13729005', '66', '166', now(), '0')", mid);
		String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		page(b, "tjix.do?method=getincomedetailmoneyList", "收益明细", "1372ORDER1");
		page(b, "tjix.do?method=getincomedetailmoneyTime&date=" + today + "&enddate=" + today, "1372ORDER2");
	}

	/**
	 * Relative image sources in the description gain the site prefix exactly once, even when the
	 * same tag repeats. An empty src and an absolute https src stay as posted.
	 */
	@Test
	public void relativeImagesOfTheDescriptionGetTheSiteAddressOnce() throws Exception {
		Browser b = merchant("13720000006", "1");
		String mid = merchantId("13720000006");
		db.update("insert into merchants_poss (mid, posnumber, originaldiscount, state) values (?, '13729006', '0.8', '0')", mid);
		String img = "<img src=\"/upload/a.jpg\"/>";
		JSONObject added = json(b.post("tjix.do?method=commodity_add_request", "name", "茶杯1372", "pice", "100",
				"pay_maney", "20", "brand", "景德镇", "editorValue", "<p>" + img + img + "<img src=\"\"/><img src=\"https://img.example/b.png\"/></p>",
				"scope", "全国", "account", "1套", "advertising", "", "tid", "1", "type", "0", "freight", "8", "flag", "1", "picpath", "a.jpg"));
		assertEquals(added.toString(), "200", added.getString("status"));
		String site = "<img src=\"http://union.shop.example/upload/a.jpg\"/>";
		assertEquals("<p>" + site + site + "<img src=\"\"/><img src=\"https://img.example/b.png\"/></p>",
				row("select note from commodity_management_good where mid = ?", mid).get("note"));
	}

	private static String[] concat(String[] a, String... b) {
		// copyOf pads a to the combined length, then b is copied in after a's last element.
		String[] all = java.util.Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		return all;
	}

	/** A second merchant can neither delete the first one's goods nor see or ship the first one's order. */
	@Test
	public void goodsAndOrdersOfAnotherMerchantStayUntouched() throws Exception {
		// The goods and the order belong to the first merchant; only the second merchant's browser
		// acts on them.
		merchant("13720000006", "1");
		String mid = merchantId("13720000006");
		Browser other = merchant("13720000007", "1");
		db.update("insert into commodity_management_good (mid, name, pice, status, state) values (?, '花瓶1372', '100', '0', '0')", mid);
		String gid = row("select id from commodity_management_good where mid = ?", mid).get("id").toString();
		db.update("insert into merchants_order (mid, number, bookingdate, state, type) values (?, '13729906', now(), '0', '0')", mid);
		String oid = row("select id from merchants_order where mid = ?", mid).get("id").toString();
		other.post("tjix.do?method=delManagement", "id", gid);
		// Status 0 still set shows the delete was ignored. The detail page then lacks the order
		// number, and expressno stays null after the foreign shipping post.
		assertEquals("0", row("select status from commodity_management_good where id = ?", gid).get("status"));
		assertTrue(!page(other, "tjix.do?method=getOrdrdatarecordOne&id=" + oid).contains("13729906"));
		other.post("tjix.do?method=updateorder", "id", oid, "expresname", "顺丰", "expressno", "SF1372");
		assertEquals(null, row("select expressno from merchants_order where id = ?", oid).get("expressno"));
	}

	/** A goods name with an apostrophe is found by the name searches. */
	@Test
	public void goodsWithAnApostropheAreFoundByName() throws Exception {
		Browser b = merchant("13720000009", "1");
		// The doubled quote in the SQL literal inserts a single apostrophe, which the page shows
		// HTML-escaped as &#039;.
		db.update("insert into commodity_management_good (mid, name, pice, status, state) values (?, 'Lily''s 花瓶1372', '100', '0', '0')", merchantId("13720000009"));
		page(b, "tjix.do?method=productName_downlist_request&name1=" + enc("Lily's"), "Lily&#039;s 花瓶1372");
	}
}
