/*
 * Starts one in-process Jetty server for the whole run, serving src/main/webapp on a free local
 * port. It also gives tests a JdbcTemplate on the same database and a local server that answers
 * the webapp's outgoing HTTP. startWebapp sets the static fields webapp, base, db and standin
 * once, and every helper reads them, so it must run before any Browser is used. Browser sends
 * requests with HttpURLConnection, keeping one session cookie and following no redirects, and
 * session() reads what the server stored through Jetty's session cache. merchant() and the
 * subclasses' login helpers combine these: fetch the captcha page, read the code from the session,
 * then post the login form.
 */
package com.gallavio;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.session.SessionHandler;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.BeforeClass;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

import com.gallavio.util.DESCode;

import standin.OutsideServers;

/**
 * Runs the webapp once, in-process, through its own web.xml, Struts and Spring configuration,
 * against the gallavio database; the tests talk to it over HTTP as a browser does.
 */
public abstract class WebAppTestBase {

	/**
	 * Set only after a successful start; startWebapp uses it to skip starting a second time.
	 */
	protected static WebAppContext webapp;
	protected static String base;
	protected static JdbcTemplate db;
	/** The stand-in for the outside servers, e.g. standin + "sms?mobile=..." */
	protected static String standin;

	@BeforeClass
	public static synchronized void startWebapp() throws Exception {
		// Synchronized and guarded by webapp, so every test class in the JVM shares one server;
		// because webapp is set only after start succeeds, a failed start is retried by the next
		// class.
		if (webapp != null) {
			return;
		}
		// The jdbc.url system property overrides the local MariaDB default; the user is root with
		// an empty password.
		DriverManagerDataSource dataSource = new DriverManagerDataSource(
				System.getProperty("jdbc.url", "jdbc:mariadb://127.0.0.1:3306/gallavio"), "root", "");
		db = new JdbcTemplate(dataSource);
		// Port 0 lets OutsideServers take a free port, and the proxy properties send the webapp's
		// plain-HTTP HttpURLConnection requests to it; Java's default http.nonProxyHosts excludes
		// 127.*, so Browser requests to base still go straight to Jetty.
		int standinPort = OutsideServers.start(0).getAddress().getPort();
		standin = "http://127.0.0.1:" + standinPort + "/";
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(standinPort));
		Server server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		// Port 0 picks a free port, which can only be read back with getLocalPort after start.
		connector.setPort(0);
		server.addConnector(connector);
		WebAppContext context = new WebAppContext("src/main/webapp", "/");
		// Classes on the test classpath win over WEB-INF/lib, and a failure while the context
		// starts makes server.start throw rather than leaving an unavailable app running.
		context.setParentLoaderPriority(true);
		context.setThrowUnavailableOnStartupException(true);
		// Only the jstl and struts-taglib jars on the container classpath are scanned, so the JSPs
		// find their tag libraries.
		context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
				".*/jstl-[^/]*\\.jar$|.*/struts-taglib-[^/]*\\.jar$");
		// Annotation scanning is inserted before the jetty-web.xml step in the server's default
		// configuration list.
		Configuration.ClassList.setServerDefault(server).addBefore(
				"org.eclipse.jetty.webapp.JettyWebXmlConfiguration", AnnotationConfiguration.class.getName());
		server.setHandler(context);
		server.start();
		webapp = context;
		base = "http://127.0.0.1:" + connector.getLocalPort() + "/";
	}

	/** A browser: keeps its session cookie, does not follow redirects. */
	protected static class Browser {
		/**
		 * Holds only the name=value part of a Set-Cookie header; a response without one keeps the
		 * old cookie.
		 */
		String cookie;

		public Response get(String path) throws Exception {
			return send(path, null);
		}

		/** POST of a form: name, value, name, value ... */
		public Response post(String path, String... fields) throws Exception {
			StringBuilder body = new StringBuilder();
			// Fields must alternate name and value; names are sent unencoded, values are
			// URL-encoded in UTF-8, and an odd count throws at fields[i + 1].
			for (int i = 0; i < fields.length; i += 2) {
				body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
						.append(URLEncoder.encode(fields[i + 1], "UTF-8"));
			}
			return send(path, body.toString());
		}

		Response send(String path, String body) throws Exception {
			HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
			// Redirects are not followed, so tests can assert on the status and the Location
			// header.
			c.setInstanceFollowRedirects(false);
			if (cookie != null) {
				c.setRequestProperty("Cookie", cookie);
			}
			if (body != null) {
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = c.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			Response response = new Response();
			response.status = c.getResponseCode();
			response.location = c.getHeaderField("Location");
			String setCookie = c.getHeaderField("Set-Cookie");
			if (setCookie != null) {
				cookie = setCookie.split(";")[0];
			}
			// getInputStream throws for status 400 or more, so error bodies come from
			// getErrorStream, which can be null.
			InputStream in = response.status < 400 ? c.getInputStream() : c.getErrorStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					bytes.write(buffer, 0, n);
				}
				in.close();
			}
			response.body = bytes.toString("UTF-8");
			return response;
		}

		/** The server-side session of this browser. */
		public HttpSession session() throws Exception {
			SessionHandler sessions = webapp.getSessionHandler();
			// Needs a cookie from an earlier response; the cookie value is turned into the id the
			// session cache is keyed by, and the result is null if no such session is cached.
			String id = sessions.getSessionIdManager().getId(cookie.substring(cookie.indexOf('=') + 1));
			return sessions.getSessionCache().get(id);
		}
	}

	protected static class Response {
		public int status;
		public String location;
		public String body;
	}

	/** A merchant (merchants_user row, login password secret123) logged in through the login form. */
	protected static Browser merchant(String mobile, String channel) throws Exception {
		// Recreates the merchant row with password secret123 passed through DESCode.requestXml,
		// then logs in through the form with the captcha code read from the session.
		db.update("delete from merchants_user where mobile = ?", mobile);
		db.update("insert into merchants_user (mobile, login_password, username, channel, state, sysdate)"
				+ " values (?, ?, ?, ?, '0', now())", mobile, DESCode.requestXml("secret123"), "商户" + mobile, channel);
		Browser browser = new Browser();
		browser.get("captcha.jsp");
		String code = (String) browser.session().getAttribute("loginCode");
		Response login = browser.post("dic.do?method=longin", "mobile", mobile, "code", code, "password", "secret123");
		// Merchant login answers with JSON, so success is detected by "status":"200" in the body,
		// not by a redirect.
		if (!login.body.contains("\"status\":\"200\"")) {
			throw new AssertionError(login.body);
		}
		return browser;
	}

	/** The id of a merchant, as the session's userid holds it. */
	protected static String merchantId(String mobile) {
		return rows("select id from merchants_user where mobile = ?", mobile).get(0).get("id").toString();
	}

	/**
	 * Each row is a map of column name to value, with each ? bound to args in order.
	 */
	protected static List<Map<String, Object>> rows(String sql, Object... args) {
		return db.queryForList(sql, args);
	}
}
