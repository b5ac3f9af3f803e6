<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>销售/租赁申请</title></head>
<body>
<h1>销售/租赁申请</h1>
<form action="tjix.do?method=saveapply" method="post" onsubmit="return send(this)">
	<input type="hidden" name="mid" value="<c:out value="${param.mid}"/>">
	申请类型 <select name="type"><option value="1">销售</option><option value="2">租赁</option></select><br>
	商户名称 <input name="name"><br>
	联系人 <input name="username"><br>
	手机号 <input name="mobile"><br>
	省 <input name="province"> 市 <input name="city"> 区县 <input name="county"><br>
	地址 <input name="address"><br>
	备注 <input name="note"><br>
	<button type="submit">提交申请</button>
</form>
<p id="message"></p>
<script>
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
