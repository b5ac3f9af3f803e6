<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>创业经理</title></head>
<body>
<h1>创业经理说明</h1>
<p>申请成为创业经理：输入邀请人的邀请码（手机号），选择申请金额。</p>
<p>${apply_message}</p>
<form action="syauth.do?method=savePioneerOrder" method="post">
	邀请码 <input id="sigen" name="sigen"> <span id="owner"></span><br>
	推荐人邀请码 <input name="psigen"><br>
	申请金额 <select name="apply_type">
		<option value="1">1000</option>
		<option value="2">2000</option>
		<option value="3">5000</option>
		<option value="4">10000</option>
		<option value="5">20000</option>
		<option value="6">50000</option>
		<option value="7">100000</option>
	</select><br>
	<button type="submit">申请</button>
</form>
<p><a href="syauth.do?method=getNotice">公告</a></p>
<script>
document.getElementById('sigen').onchange = function () {
	fetch('syauth.do?method=getContract&sigen=' + encodeURIComponent(this.value))
		.then(function (r) { return r.json(); })
		.then(function (m) { document.getElementById('owner').textContent = m.status == '200' ? m.name : m.message; });
};
</script>
</body>
</html>
