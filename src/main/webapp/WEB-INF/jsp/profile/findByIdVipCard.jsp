<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>VIP卡详情</title></head>
<body>
<h1>VIP卡详情</h1>
<p><a href="indexList.shtml">财富首页</a></p>
<p><a href="dic.do?method=vipCardList">VIP卡列表</a></p>
<table border="1">
	<tr><th>id</th><th>name</th><th>note</th><th>vipphoto</th><th>state</th><th>sysdate</th><th>rulename1</th><th>discount1</th><th>upgrade1</th><th>rulename2</th><th>discount2</th><th>upgrade2</th><th>rulename3</th><th>discount3</th><th>upgrade3</th><th>rulename4</th><th>discount4</th><th>upgrade4</th><th>rulename5</th><th>discount5</th><th>upgrade5</th><th>element1</th><th>element2</th><th>element3</th><th>element4</th></tr>
	<c:forEach items="${list}" var="v">
		<tr><td>${v.id}</td><td>${v.name}</td><td>${v.note}</td><td>${v.vipphoto}</td><td>${v.state}</td><td>${v.sysdate}</td><td>${v.rulename1}</td><td>${v.discount1}</td><td>${v.upgrade1}</td><td>${v.rulename2}</td><td>${v.discount2}</td><td>${v.upgrade2}</td><td>${v.rulename3}</td><td>${v.discount3}</td><td>${v.upgrade3}</td><td>${v.rulename4}</td><td>${v.discount4}</td><td>${v.upgrade4}</td><td>${v.rulename5}</td><td>${v.discount5}</td><td>${v.upgrade5}</td><td>${v.element1}</td><td>${v.element2}</td><td>${v.element3}</td><td>${v.element4}</td></tr>
	</c:forEach>
</table>
</body>
</html>
