<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>本月兑换统计</title></head>
<body>
<h1>本月兑换统计</h1>
<%@ include file="nav.jspf"%>
<p>[日, 兑换数量]：</p>
<pre id="qxt">${qxt}</pre>
</body>
</html>
