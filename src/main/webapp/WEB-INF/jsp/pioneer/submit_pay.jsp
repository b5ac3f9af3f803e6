<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>提交支付</title></head>
<body>
<h1>提交支付</h1>
<p>订单号：${orderno}　金额：${price}　银行卡：${card}　银行编号：${bankno}</p>
<form id="commit" action="syauth.do?method=commitPay" method="post">
	<input type="hidden" name="orderno" value="${orderno}">
	<input type="hidden" name="card" value="${card}">
	<input type="hidden" name="type" value="${type}">
	真实姓名 <input name="realname"><br>
	身份证号 <input name="identity"><br>
	预留手机号 <input name="phone"><br>
	<button type="submit">获取验证码</button>
</form>
<form id="confirm" action="syauth.do?method=confirmPay" method="post">
	<input type="hidden" name="orderno" value="${orderno}">
	<input type="hidden" name="type" value="${type}">
	短信验证码 <input name="code"><br>
	<c:if test="${type == '2'}">
	信用卡有效期 <input name="cardexpirydate"><br>
	信用卡背面三位数 <input name="cardcvn2"><br>
	</c:if>
	<button type="submit">确认支付</button>
</form>
<p id="message"></p>
<script>
function ajax(form, done) {
	form.onsubmit = function () {
		fetch(this.action, {method: 'POST', body: new URLSearchParams(new FormData(this))})
			.then(function (r) { return r.json(); })
			.then(done);
		return false;
	};
}
ajax(document.getElementById('commit'), function (m) {
	document.getElementById('message').textContent = m.message;
});
ajax(document.getElementById('confirm'), function (m) {
	if (m.status == '200') { location.href = m.url; }
	else { document.getElementById('message').textContent = m.message; }
});
</script>
</body>
</html>
