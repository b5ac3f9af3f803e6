<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>商户注册</title></head>
<body>
<h1>商户注册</h1>
<form action="dic.do?method=contractList" method="post" onsubmit="return send(this)">
	手机号 <input name="mobile"> <button type="submit">检查手机号</button>
</form>
<form action="dic.do?method=registeredone" method="post" onsubmit="return send(this)">
	手机号 <input name="phone"> <button type="submit">获取验证码</button>
</form>
<form action="dic.do?method=registered" method="post" onsubmit="return send(this)">
	<input type="hidden" name="sigen" value="<c:out value="${sigen}"/>">
	<input type="hidden" name="type" value="${empty type ? '1' : type}">
	手机号 <input name="mobile"><br>
	验证码 <input name="code"><br>
	登录密码 <input name="password" type="password"><br>
	联系人 <input name="username"><br>
	店铺名称 <input name="storename"><br>
	商户性质 <select name="tid" id="tid"></select><br>
	经营范围 <input name="scope"><br>
	省 <input name="province"> 市 <input name="city"> 区县 <input name="county"><br>
	地址 <input name="address"><br>
	店铺电话 <input name="storephone"><br>
	坐标 <input name="coordinates"><br>
	标识 <input name="flag"><br>
	简介 <input name="note"><br>
	logo <input name="logo"><br>
	门店图片 <input name="enterpriseimg"> <input name="enterpriseimg2"> <input name="enterpriseimg3"> <input name="enterpriseimg4"><br>
	<button type="submit">下一步</button>
</form>
<p id="message"></p>
<script>
fetch('dic.do?method=typeList').then(function (r) { return r.json(); }).then(function (d) {
	d.list.forEach(function (t) { document.getElementById('tid').add(new Option(t.name, t.id)); });
});
function send(form) {
	fetch(form.action, {method: 'POST', body: new URLSearchParams(new FormData(form))})
		.then(function (r) { return r.json(); })
		.then(function (m) {
			if (m.status == '200' && m.url) { location.href = m.url; }
			else { document.getElementById('message').textContent = m.message; }
		});
	return false;
}
</script>
</body>
</html>
