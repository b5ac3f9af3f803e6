<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>微店绩效</title></head>
<body>
<h1>微店绩效</h1>
<p><a href="indexList.shtml">财富首页</a></p>
<table border="1">
	<tr><th>id</th><th>posnumber</th><th>posdiscount</th><th>originaldiscount</th><th>pointsdeduction</th><th>urebatediscount</th><th>mrebatediscount</th><th>nurebatediscount</th><th>ptprofits</th><th>state</th><th>sysdate</th></tr>
	<c:forEach items="${list}" var="p">
		<tr><td>${p.id}</td><td>${p.posnumber}</td><td>${p.posdiscount}</td><td>${p.originaldiscount}</td><td>${p.pointsdeduction}</td><td>${p.urebatediscount}</td><td>${p.mrebatediscount}</td><td>${p.nurebatediscount}</td><td>${p.ptprofits}</td><td>${p.state}</td><td>${p.sysdate}</td></tr>
	</c:forEach>
</table>
</body>
</html>
