<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>添加VIP卡</title></head>
<body>
<h1>添加VIP卡</h1>
<p><a href="indexList.shtml">财富首页</a> | <a href="dic.do?method=vipCardList">VIP卡列表</a> | <a href="dic.do?method=getTemplatevip">VIP卡模板</a></p>
<h2>卡模板</h2>
<table border="1">
	<tr><th>id</th><th>name</th><th>templatepath</th><th>sysdate</th></tr>
	<c:forEach items="${list}" var="t">
		<tr><td>${t.id}</td><td>${t.name}</td><td>${t.templatepath}</td><td>${t.sysdate}</td></tr>
	</c:forEach>
</table>

<form id="saveVipCard" action="dic.do?method=saveVipCard" method="post">
	卡名称 <input name="name"><br>
	卡模板 <select name="vipphoto"><option value="">（不用模板）</option>
		<c:forEach items="${list}" var="t"><option value="${t.templatepath}">${t.name}</option></c:forEach>
	</select><br>
	说明（用模板时） <textarea name="note"></textarea><br>
	说明（不用模板时） <textarea name="describe"></textarea><br>
	<c:forEach begin="1" end="5" var="n">
		等级${n}：名称 <input name="rulename${n}"> 折扣 <input name="discount${n}"> 升级条件 <input name="upgrade${n}"><br>
	</c:forEach>
	规则 <input name="element1"> <input name="element2"> <input name="element3"> <input name="element4"><br>
	<button type="submit">保存</button>
</form>
<p id="message"></p>
<script>
document.getElementById('saveVipCard').onsubmit = function () {
	fetch(this.action, {method: 'POST', body: new URLSearchParams(new FormData(this))})
		.then(function (r) { return r.json(); })
		.then(function (m) {
			if (m.status == '200') { location.href = m.url; }
			else { document.getElementById('message').textContent = m.message; }
		});
	return false;
};
</script>
</body>
</html>
