<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>销售业绩</title></head>
<body>
<h1>销售业绩</h1>
<p><a href="indexList.shtml">财富首页</a></p>
<form action="dic.do?method=salesProduct" method="post">
	商品id <input name="cid" value="${param.cid}"> <button type="submit">查询</button>
</form>
<p>total1：${total1}　total2：${total2}</p>
<p>销售（按天）：${qxt}</p>
<p>qxt2：${qxt2}</p>
<h2>累计销量</h2>
<table border="1">
	<tr><th>numbers</th></tr>
	<c:forEach items="${list2}" var="r">
		<tr><td>${r.numbers}</td></tr>
	</c:forEach>
</table>
<h2>本月销量</h2>
<table border="1">
	<tr><th>mid</th><th>numbers</th></tr>
	<c:forEach items="${list3}" var="r">
		<tr><td>${r.mid}</td><td>${r.numbers}</td></tr>
	</c:forEach>
</table>
</body>
</html>
