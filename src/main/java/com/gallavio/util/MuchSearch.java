/*
 * Fetches lookup results (phone, ID card, IP address, postcode, weather, dictionary, distance,
 * horoscope and similar) from several remote mobile-web services and cuts the wanted text out of
 * the returned markup. Each public method builds a request, then finds a start marker and an end
 * marker with indexOf and returns the slice between them. A request is either a form POST sent
 * with commons-httpclient, built by getPostMethod or getUTF8PostMethod, or a GET URL read whole by
 * getWebContent. Many results are then split into lines on <br/> by get_info or getArrayResult. No
 * instance state is shared, so methods create a fresh MuchSearch only to reach those helpers, and
 * a missing marker yields null, the unsliced page or a fixed apology text, depending on the
 * method.
 */
package com.gallavio.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MuchSearch {
	/**
	 * Used only by findTianqi, to log that a lookup fell into its catch block.
	 */
	private static final Log logger = LogFactory.getLog(MuchSearch.class);

	public static void main(String args[]) throws IOException {

		new MuchSearch();
	}

	private static HttpMethod getGetMethod(String url) {
		return new GetMethod(url);
	}

	/**
	 * Pairs para[i] with value[i] as form fields of a POST to the given path; value must have at
	 * least para.length entries, or the loop throws ArrayIndexOutOfBoundsException.
	 */
	private static HttpMethod getPostMethod(String page, String[] para,
			String[] value) {
		PostMethod post = new PostMethod(page);
		NameValuePair[] nameValuePair = new NameValuePair[para.length];
		for (int i = 0; i < para.length; i++) {
			NameValuePair card = new NameValuePair(para[i], value[i]);
			nameValuePair[i] = card;
		}
		post.setRequestBody(nameValuePair);
		return post;
	}

	/**
	 * Same as getPostMethod but builds a UTF8PostMethod, so non-ASCII field values such as Chinese
	 * names are encoded in the body as UTF-8.
	 */
	private static HttpMethod getUTF8PostMethod(String page, String[] para,
			String[] value) {
		PostMethod post = new UTF8PostMethod(page);
		NameValuePair[] nameValuePair = new NameValuePair[para.length];
		for (int i = 0; i < para.length; i++) {
			NameValuePair card = new NameValuePair(para[i], value[i]);
			nameValuePair[i] = card;
		}
		post.setRequestBody(nameValuePair);
		return post;
	}

	/**
	 * 获取指定内容指定标志段落
	 * 
	 * @param content
	 * @param startFlag
	 * @param endFlag
	 * @return
	 */
	public String[] get_info(String content, String startFlag, String endFlag) {
		// The +3 skips the start flag itself, which matches "<p>", the only flag any caller here
		// passes; if the flag is absent, indexOf gives -1 and startlen becomes 2.
		int startlen = content.indexOf(startFlag) + 3;
		int endlen = content.indexOf(endFlag);
		// A missing end flag gives endlen -1, so startlen (at least 2) is larger and the method
		// returns null instead of letting substring throw.
		if (startlen > endlen) {
			return null;
		}
		String subcontent = content.substring(startlen, endlen);
		String[] info = null;
		// An empty slice (start and end flags adjacent) also returns null; String.split drops
		// trailing empty strings, so a slice ending in <br/> yields no empty last entry.
		if (subcontent != null && !"".equals(subcontent)) {
			subcontent = subcontent.replace("<br />", "<br/>");// 替换成一致的标志
			info = subcontent.split("<br/>");
			return info;
		}

		return null;

	}

	/**
	 * 根据手机号获取手机信息
	 * 
	 * @param mobileno
	 * @return 手机信息数组
	 * @throws IOException
	 */
	public String[] get_mobile_info(String mobileno) throws IOException {
		// Each call makes its own HttpClient and sets the host, so the POST below needs only a
		// path.
		HttpClient client = new HttpClient();
		client.getHostConfiguration().setHost("wap.ip138.com", 80, "http");

		String[] para = { "mobile" };
		String[] value = { mobileno };

		HttpMethod method = getPostMethod("/sim.asp", para, value);

		client.executeMethod(method);
		String response = method.getResponseBodyAsString();
		MuchSearch search = new MuchSearch();
		// Keeps the text between the first <p> and the first </p> of the reply, split into lines.
		String[] mobile_info = search.get_info(response, "<p>", "</p>");
		method.releaseConnection();// 关闭连接
		return mobile_info;
	}

	/**
	 * 根据身份证号获取身份证信息
	 * 
	 * @param idcard
	 * @return 身份证信息数组
	 * @throws IOException
	 */
	public String[] get_idcard_info(String idcard) throws IOException {
		HttpClient client = new HttpClient();
		client.getHostConfiguration().setHost("wap.ip138.com", 80, "http");

		String[] para = { "userid" };
		String[] value = { idcard };

		HttpMethod method = getPostMethod("/id.asp", para, value);

		client.executeMethod(method);
		String response = method.getResponseBodyAsString();

		MuchSearch search = new MuchSearch();
		// Here the section ends at the first "(c)" in the reply rather than at </p>.
		String[] idcard_info = search.get_info(response, "<p>", "(c)");
		method.releaseConnection();// 关闭连接
		return idcard_info;
	}

	/**
	 * 根据ip地址获取信息
	 * 
	 * @param ip
	 * @return ip信息数组
	 * @throws IOException
	 */
	public String[] get_ip_info(String ip) throws IOException {
		HttpClient client = new HttpClient();
		client.getHostConfiguration().setHost("wap.ip138.com", 80, "http");

		String[] para = { "ip" };
		String[] value = { ip };

		HttpMethod method = getPostMethod("/ip.asp", para, value);

		client.executeMethod(method);
		String response = method.getResponseBodyAsString();

		MuchSearch search = new MuchSearch();
		String[] ip_info = search.get_info(response, "<p>", "(c)");
		method.releaseConnection();// 关闭连接
		return ip_info;
	}

	/**
	 * 根据地址名称或邮政编码查询信息
	 * 
	 * @param para1
	 * @param value1
	 * @param action
	 *            查询类型
	 * @return
	 * @throws IOException
	 */
	public String[] get_zipcode_info(String para1, String value1, String action)
			throws IOException {
		HttpClient client = new HttpClient();
		client.getHostConfiguration().setHost("wap.ip138.com", 80, "http");

		// The caller picks the name of the first form field through para1; the second field is
		// always "action", carrying the query type.
		String[] para = { para1, "action" };
		String[] value = { value1, action };
		HttpMethod method = getUTF8PostMethod("/post.asp", para, value);

		client.executeMethod(method);
		String response = method.getResponseBodyAsString();

		MuchSearch search = new MuchSearch();
		String[] idcard_info = search.get_info(response, "<p>", "(c)");
		method.releaseConnection();// 关闭连接
		return idcard_info;
	}

	/**
	 * 天气预报
	 * 
	 * @param place
	 * @return
	 * @throws IOException
	 */
	public String get_weather_all_info(String place) throws IOException {
		String info = "";

		String url = "http://qq.ip138.com/weather/anhui/AnQing.wml";
		String content = getWebContent(url);
		int startlen = content.indexOf("<p>") + 3;
		int endlen = content.indexOf("&gt;");
		if (startlen > endlen) {
			return info;
		}

		content = content.substring(startlen, endlen);

		return info;
	}

	/**
	 * 手机测试
	 * 
	 * @param value1
	 * @return
	 * @throws IOException
	 */
	public String[] get_mobile_test_info(String value1) throws IOException {
		HttpClient client = new HttpClient();
		client.getHostConfiguration().setHost("c.lexun.com", 80, "http");

		String[] para = { "mphone", "orders", "CD" };
		String[] value = { value1, "2", "988" };
		HttpMethod method = getPostMethod("/phonetest/index.aspx", para, value);

		client.executeMethod(method);
		String response = method.getResponseBodyAsString();

		// The +6 is the length of "-<br/>", so the slice begins just after that marker and ends
		// before the input prompt text.
		int startlen = response.indexOf("-<br/>") + 6;
		int endlen = response.indexOf("请输入手机");
		// When either marker is missing, the start offset exceeds the end index or the end index
		// is -1, and null is returned.
		if (startlen > endlen) {
			return null;
		}
		response = response.substring(startlen, endlen);
		String[] mobile_test_info = new MuchSearch().getArrayResult(response);
		method.releaseConnection();// 关闭连接
		return mobile_test_info;
	}

	/**
	 * 性格网名测试
	 * 
	 * @param value1
	 * @return
	 * @throws IOException
	 */
	public String[] get_netname_test_info(String value1) throws IOException {
		HttpClient client = new HttpClient();
		client.getHostConfiguration().setHost("clubb.lexun.com", 80, "http");

		String[] para = { "strnick", "op" };
		// name处用utf-8的转码，不然会乱码
		String[] value = { value1, "1" };
		HttpMethod method = getUTF8PostMethod("/temple/nick.aspx", para, value);

		client.executeMethod(method);
		String response = method.getResponseBodyAsString();

		MuchSearch search = new MuchSearch();
		// The section runs from the first <p> to the first link in the reply.
		String[] netname_test_info = search.get_info(response, "<p>", "<a href");
		method.releaseConnection();// 关闭连接
		return netname_test_info;

	}

	/**
	 * 英汉词典 E-C
	 * 
	 * @param word
	 * @return
	 * @throws IOException
	 */
	public String[] EC_Dictionary(String word) throws IOException {
		// The word is appended to the query string as given, with no URL encoding.
		String url = "http://c.lxyes.com/lxdict/detail.aspx?w=" + word;
		String content = getWebContent(url);
		int responsestartlen = content.indexOf("<p>") + 3;
		// The slice ends at the first "---" divider; getArrayResult then splits it on <br/>.
		int responseendlen = content.indexOf("---");
		if (responsestartlen > responseendlen) {
			return null;
		}
		content = content.substring(responsestartlen, responseendlen);
		String[] EC_info = new MuchSearch().getArrayResult(content);

		return EC_info;
	}

	/**
	 * 简繁转换
	 * 
	 * @param word
	 * @return
	 * @throws IOException
	 */
	public String[] JF_Dictionary(String word) throws IOException {
		String url = "http://c.lxyes.com/comp/Change.aspx?txt=" + word;
		String content = getWebContent(url);
		int responsestartlen = content.indexOf("<p>") + 3;
		int responseendlen = content.indexOf("---");
		if (responsestartlen > responseendlen) {
			return null;
		}
		content = content.substring(responsestartlen, responseendlen);
		String[] JF_info = new MuchSearch().getArrayResult(content);

		return JF_info;
	}

	/**
	 * 城市公里数
	 * 
	 * @param fromindex
	 * @param toindex
	 * @return
	 * @throws IOException
	 */
	public String[] getDistance(String fromindex, String toindex)
			throws IOException {
		HttpClient client = new HttpClient();
		client.getHostConfiguration().setHost("c.lexun.com", 80, "http");

		String[] para = { "fromindex", "toindex" };
		String[] value = { fromindex, toindex };

		HttpMethod method = getUTF8PostMethod("/citydistant/detail.aspx", para,
				value);

		client.executeMethod(method);
		String response = method.getResponseBodyAsString();

		int distancestartlen = response.indexOf("<p>") + 3;
		// The +2 keeps the two-character unit "公里" inside the slice, so the result ends with the
		// unit.
		int distanceendlen = response.indexOf("公里") + 2;
		// If the unit is absent, indexOf gives -1 and the end becomes 1, below any start offset
		// (at least 2), so null is returned.
		if (distancestartlen > distanceendlen) {
			return null;
		}
		String distance = response.substring(distancestartlen, distanceendlen);
		String[] distance_info = new MuchSearch().getArrayResult(distance);
		method.releaseConnection();// 关闭连接
		return distance_info;
	}

	public static class UTF8GetMethod extends GetMethod {

		public UTF8GetMethod(String url) {
			super(url);
		}

		/**
		 * Reporting UTF-8 here makes the request use UTF-8 in place of the charset the base class
		 * would report.
		 */
		public String getRequestCharSet() {
			return "UTF-8";
		}
	}

	public static class UTF8PostMethod extends PostMethod {

		public UTF8PostMethod(String url) {
			super(url);
		}

		/**
		 * Same override for POST, which is how getUTF8PostMethod gets its UTF-8 form encoding.
		 */
		public String getRequestCharSet() {
			return "UTF-8";
		}
	}

	/**
	 * 获取指定网页的源码
	 * 
	 * @param url
	 * @return 网页内容，出错时返回"err"
	 */
	private static String getWebContent(String url) {

		// 打开连接
		try {
			URL url_serch = new URL(url);
			// The response stream is decoded as UTF-8 whatever charset the server declares.
			BufferedReader in_serch = new BufferedReader(new InputStreamReader(
					url_serch.openStream(), "UTF-8"));
			String contentt = in_serch.readLine();
			String content = "";
			// 读取网页全部内容
			while (contentt != null) {
				// Lines are joined with no separator, so markers that were split across a line
				// break can still be found with indexOf.
				content += contentt;
				contentt = in_serch.readLine();
			}

			return content;
		} catch (Exception e) {
			// Any failure returns the literal "err"; callers then fail to find their markers and
			// take their not-found branch.
			return "err";
		}

	}

	/**
	 * 将字符串按UTF-8编码转换成%XX形式
	 * 
	 * @param s
	 * @return
	 */
	public static String binaryToStsring(final String s) {
		StringBuffer sb = new StringBuffer();
		try {
			byte[] b = s.getBytes("UTF-8");
			sb.append("%");
			for (int i = 0; i < b.length; i++) {
				// Masking with 0xFF turns the signed byte into 0..255; for example "A" is byte 65,
				// giving digits 65/16=4 and 65%16=1, so "%41", and byte 228 gives "%e4" with a
				// lowercase hex letter.
				int v = b[i] & 0xFF;
				if (i > 0)
					sb.append("%");
				sb.append(Integer.toHexString(v / 16));
				sb.append(Integer.toHexString(v % 16));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * [百事通]在线日期测试
	 * 
	 * @param year
	 * @param month
	 * @param day
	 * @return
	 * @throws IOException
	 */
	public String[] date_test(String year, String month, String day)
			throws IOException {
		// Sends the year, month and day with fixed "type" and "wid" form values.
		HttpClient client = new HttpClient();
		client.getHostConfiguration().setHost("aqioo.3g.cn", 80, "http");

		PostMethod post = new PostMethod("/aqi_result.aspx");// 服务
		NameValuePair card = new NameValuePair("y", year);
		NameValuePair card1 = new NameValuePair("mo", month);
		NameValuePair card2 = new NameValuePair("d", day);
		NameValuePair card3 = new NameValuePair("type", "14");
		NameValuePair card4 = new NameValuePair("wid", "0");

		post.setRequestBody(new NameValuePair[] { card, card1, card2, card3,
				card4 });
		client.executeMethod(post);
		String response = post.getResponseBodyAsString();

		int startlen = response.indexOf("】<br/>") + 8;
		int endlen = response.indexOf("<a href='aqi_jieshi.aspx");
		// When the end link or the start marker is missing, the start offset is greater than the
		// end index, and null is returned.
		if (startlen > endlen) {
			return null;
		}
		response = response.substring(startlen, endlen);
		String[] result = new MuchSearch().getArrayResult(response);
		return result;
	}

	/**
	 * [百事通]按<br/>分隔返回字符串数组
	 * 
	 * @param content
	 * @return
	 */
	public String[] getArrayResult(String content) {
		// Null or empty input returns null, not an empty array.
		if (content != null && !"".equals(content)) {
			content = content.replace("<br />", "<br/>");// 替换成一致的标志
			String[] info = null;
			info = content.split("<br/>");
			return info;
		}

		return null;
	}

	/**
	 * [百事通]安全期，返回本月和下月结果
	 * 
	 * @param year
	 * @param month
	 * @param day
	 * @param circle
	 * @return
	 * @throws IOException
	 */
	public String[] anquanqi(String year, String month, String day,
			String circle) throws IOException {
		String url = "http://life.3g.cn/secure.aspx?action=1&y=" + year + "&m="
				+ month + "&d=" + day + "&c=" + circle;
		String content = getWebContent(url);
		// The -1 keeps the one character before "月:" in the slice; when the marker is absent,
		// indexOf gives -1 and start becomes -2.
		int start = content.indexOf("月:") - 1;
		if (start == -2) {
			return null;
		}
		content = content.substring(start);
		int end = content.indexOf(",<br/>");
		if (end == -1) {
			return null;
		}
		String currentmonth = content.substring(0, end);
		// The +6 skips ",<br/>" so the search for the second month begins after the first month's
		// entry.
		content = content.substring(end + 6);

		start = content.indexOf("月:") - 1;
		if (start == -2) {
			return null;
		}
		content = content.substring(start);
		end = content.indexOf(",<br/>");
		if (end == -1) {
			return null;
		}
		String nextmonth = content.substring(0, end);
		// Index 0 holds the first "月:" entry found (this month) and index 1 the next one, each
		// without its trailing ",<br/>".
		String[] result = new String[2];
		result[0] = currentmonth;
		result[1] = nextmonth;
		return result;
	}

	public String tianqi(String keyword) {
		String url = "http://sq.d.cn/wml/wds.jw?act=show&type=id&keyword="
				+ keyword;
		String content = getWebContent(url);
		// "天气<br" is 5 characters, so start lands just past it; an absent marker gives -1 + 5 = 4,
		// checked next.
		int start = content.indexOf("天气<br") + 5;
		if (start == 4) {
			return "对不起，此城市今天天气预报数据暂无!";
		}
		String tmpcontent = content.substring(0, start);
		// The last ">" before the marker closes the tag in front of the weather heading, so the
		// kept text begins at the heading itself.
		int end = tmpcontent.lastIndexOf(">") + 1;
		content = content.substring(end);
		// The report ends at the first link back into the same service; without it there is no end
		// bound, so the apology text is returned.
		start = content.indexOf("<a href=\"wds.jw");
		if (start == -1) {
			return "对不起，此城市今天天气预报数据暂无!";
		}
		content = content.substring(0, start);
		// Paragraph tags are stripped, while <br/> line breaks stay in the returned text.
		content = content.replace("<p>", "");
		content = content.replace("</p>", "");
		return content;
	}

	/**
	 * 天气预报或天气实况
	 * 
	 * @param type
	 * @param keyword
	 * @return 天气信息，失败时返回提示信息
	 */
	public String findTianqi(String type, String keyword) {
		HttpClient client = new HttpClient();
		client.getHostConfiguration().setHost("sq.d.cn", 80, "http");

		String[] para = { "type", "keyword" };
		String[] value = { type, keyword };
		HttpMethod method = getPostMethod("/wml/wds.jw?act=show", para, value);

		String content = "";
		try {
			client.executeMethod(method);
			content = method.getResponseBodyAsString();
			// Same slicing as tianqi but without the checks: a missing end link makes substring(0,
			// -1) throw, and the catch below turns that into the apology text.
			int start = content.indexOf("天气<br") + 5;
			String tmpcontent = content.substring(0, start);
			int end = tmpcontent.lastIndexOf(">") + 1;
			content = content.substring(end);
			start = content.indexOf("<a href=\"wds.jw");
			content = content.substring(0, start);
			content = content.replace("<p>", "");
			content = content.replace("</p>", "");
		} catch (Exception e) {
			content = "对不起，此城市今天天气预报数据暂无!";
			logger.info("findTianqi fail");
		}
		return content;
	}

	/**
	 * [百事通]爱情测试(姓名测试)
	 * 
	 * @param name
	 * @return
	 */
	public String name_love(String name) {
		String name1 = binaryToStsring(name);// 转换成%XX形式
		String url = "http://astro.3g.cn/love_assay_nameAname.aspx?wid=0&name="
				+ name1;
		String content = getWebContent(url);
		int start = content.indexOf("<p>") + 3;
		int end = content.indexOf("<a href=\"index.aspx");
		if (start > 2 && end > start) {
			content = content.substring(start, end);
		}
		content = content.replace("<br/>", "");
		return content;
	}

	/**
	 * [百事通]星座运势
	 * 
	 * @param value
	 * @param type
	 * @return
	 */
	public String xingzuo_luck(String value, String type) {

		String url = "http://astro.3g.cn/AstroLuck.aspx?astroid=" + value
				+ "&type=" + type;
		String content = getWebContent(url);
		// "年</a>" is 5 characters; an absent marker gives 4, and then the "|年" form is tried,
		// skipping its 2 characters.
		int start = content.indexOf("年</a>") + 5;
		if (start == 4) {
			start = content.indexOf("|年") + 2;
		}
		int end = content.indexOf("这些运势带");
		// The slice is taken only when a start marker was found (start above 4), the end text
		// exists and lies after it; otherwise the whole page is kept.
		if (start > 4 && end > -1 && start < end) {
			content = content.substring(start, end);
		}
		content = content.replace("开运彩铃：", "");

		String prov_content = "";
		// prov_content is the text before the first link and next_content the text after the last
		// "</a><br/>" (9 characters, so absent gives 8); both must be non-empty to drop the links
		// between them.
		start = content.indexOf("<a href='");
		if (start > -1) {
			prov_content = content.substring(0, start);
		}

		String next_content = "";

		end = content.lastIndexOf("</a><br/>") + 9;
		if (end > 8) {
			next_content = content.substring(end);
		}

		if (!"".equals(prov_content) && !"".equals(next_content)) {
			content = prov_content + next_content;
		}

		return content;
	}

	/**
	 * [百事通]生肖运势
	 * 
	 * @param value
	 * @param type
	 * @return
	 */
	public String shengxiao_luck(String value, String type) {

		String url = "http://astro.3g.cn/ShengXiao.aspx?shengxiao=" + value
				+ "&type=" + type;
		String content = getWebContent(url);
		// "月</a>" is 5 characters, so absent gives 4 and the "|月" form is tried instead.
		int start = content.indexOf("月</a>") + 5;
		if (start == 4) {
			start = content.indexOf("|月") + 2;
		}

		int end = content.indexOf("<br/><br/>今天");
		if (start > 4 && end > -1 && start < end) {
			content = content.substring(start, end);
		}
		return content;
	}

	/**
	 * [百事通]紫微运势
	 * 
	 * @param value
	 * @param type
	 * @return
	 */
	public String ziwei_luck(String value, String type) {

		String url = "http://astro.3g.cn/ziweiluck.aspx?ziweiid=" + value
				+ "&type=" + type;
		String content = getWebContent(url);

		// "主星介绍</a>" is 8 characters, so absent gives 7; the fallback skips the 5 characters of
		// "|主星介绍", and if that is also absent start is 4 and fails the check below.
		int start = content.indexOf("主星介绍</a>") + 8;
		if (start == 7) {
			start = content.indexOf("|主星介绍") + 5;
		}

		int end = content.indexOf("<br/><br/>今天");
		if (start > 4 && end > -1 && start < end) {
			content = content.substring(start, end);
		}

		return content;
	}

	/**
	 * [百事通]紫微斗数
	 * 
	 * @param year
	 * @param month
	 * @param day
	 * @param hour
	 * @param sex
	 * @return
	 * @throws IOException
	 */
	public String ziwei(String year, String month, String day, String hour,
			String sex) throws IOException {
		HttpClient client = new HttpClient();
		client.getHostConfiguration().setHost("astro.3g.cn", 80, "http");

		String[] para = { "year", "month", "day", "hour", "sex" };
		String[] value = { year, month, day, hour, sex };
		HttpMethod method = getPostMethod("/ZiweiResult.aspx", para, value);

		client.executeMethod(method);
		String content = method.getResponseBodyAsString();

		System.out.println(content);

		// Unlike the other slices, this one starts at the marker, so the returned text begins with
		// "你的紫微主星是" and stops before "【劲爆".
		int start = content.indexOf("你的紫微主星是");
		int end = content.indexOf("【劲爆");
		if (start > -1 && end > start) {
			content = content.substring(start, end);
		}
		method.releaseConnection();// 关闭连接

		return content;
	}

	/**
	 * 黄历
	 */
	public void today() {
		String url = "http://3gyy.net.cn/u/lsearch.php?q=0601&id=20000";
		String content = getWebContent(url);
		url = "http://3gyy.net.cn/u/lsearch.php?q=0101&id=1";
		int id = 1;
		url = "http://3gyy.net.cn/u/lsearch.php?q=0101&id=" + id;
		content = getWebContent(url);
		int start = content.indexOf("id=\"main\">") + 12;
		int end = content.indexOf("&#36820;&#22238;");
		if (start > end) {
			return;
		}
		String tmpcontent = content.substring(start, end);
		System.out.println(tmpcontent.length());
		if (tmpcontent.length() < 30) {
			id = 10000;
		} else {
			System.out.println(content);
		}

	}

	public String jr() {
		String content = getWebContent("http://wwk.cc/jr.asp");
		int start = content.indexOf("今天是");
		int end = content.indexOf("--------");
		if (start > -1 && end > start) {
			content = content.substring(start, end);
		}
		// Rewrites countdown brackets, for example "还有[5天]" becomes "【5天后】".
		content = content.replace("还有[", "【");
		content = content.replace("天]", "天后】");
		return content;
	}

	public String[] getlxtq(String cityid, String flag) {
		String content = "";
		try {
			HttpClient client = new HttpClient();
			client.getHostConfiguration().setHost("c.lexun.com", 80, "http");

			String[] para = { "cityid", "flag" };
			String[] value = { cityid, flag };
			HttpMethod method = getPostMethod("/weath/index.aspx", para, value);

			client.executeMethod(method);
			content = method.getResponseBodyAsString();
			// start exceeds the marker length only when the marker was found after index 0;
			// otherwise the reply is not trimmed at the front.
			int start = content.indexOf("视窗</a>")
					+ ("视窗</a>").length();
			if (start > ("视窗</a>").length()) {
				content = content.substring(start);
			}
			// The text is cut at the first link after the marker, or kept whole when no link
			// follows.
			int end = content.indexOf("<a href");
			if (end > -1) {
				content = content.substring(0, end);
			}
			content = content.replace("<br />", "<br/>");
		} catch (HttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// After an HTTP failure content is still "", which split returns as a one-element array
		// holding an empty string.
		return content.split("<br/>");
	}

	/**
	 * 天气信息，按<br/>分隔返回
	 * 
	 * @param keyword
	 * @return
	 */
	public String[] tianqitest(String keyword) {

		String url = "http://sq.d.cn/wml/wds.jw?act=show&type=id&keyword="
				+ keyword;
		String content = getWebContent(url);
		// Same slicing as tianqi, but missing markers return null and the result is split into
		// lines on <br/>.
		int start = content.indexOf("天气<br") + 5;
		if (start == 4) {
			return null;
		}
		String tmpcontent = content.substring(0, start);
		int end = tmpcontent.lastIndexOf(">") + 1;
		content = content.substring(end);
		start = content.indexOf("<a href=\"wds.jw");
		if (start == -1) {
			return null;
		}
		content = content.substring(0, start);
		content = content.replace("<p>", "");
		content = content.replace("</p>", "");
		content = content.replace("<br />", "<br/>");// 替换成一致的标志

		String[] result = content.split("<br/>");
		return result;
	}

	/**
	 * 证券搜索
	 * 
	 * @param keyword
	 * @return
	 */
	public String searchcj(String keyword) throws IOException {
		// Every byte becomes %XX first; the loop then maps each character listed in tmps back to
		// itself, for example "%41" back to "A", so the rest stay percent-encoded.
		String keyword1 = binaryToStsring(keyword);// 转换成%XX形式
		// 普通字母、数字和符号还原为原字符
		String tmps = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ123456789~!@#$%^&*()";
		for (int i = 0; i < tmps.length(); i++) {
			String c = binaryToStsring(tmps.substring(i, i + 1));
			keyword1 = keyword1.replace(c, tmps.substring(i, i + 1));
		}

		String url = "http://f.ifeng.com/search.php?keyword=" + keyword1
				+ "&type=all";
		String content = getWebContent(url);
		// The result runs from the first "代码" to the first "时间" after it; each cut is skipped when
		// its marker is absent.
		int start = content.indexOf("代码");
		if (start > -1) {
			content = content.substring(start);
		}
		start = content.indexOf("时间");
		if (start > -1) {
			content = content.substring(0, start);
		}
		// If the page reports no matching security, a fixed prompt asking the user to check the
		// keyword replaces the text.
		if (content.indexOf("没有匹配的证券") > -1) {
			content = "没有匹配的证券，请确认关键词";
		}

		return content;
	}

}
