<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>${list.title}</title></head>
<body>
<h1>${list.title}</h1>
<p>${list.date}　阅读 ${list.count}</p>
<p>${list.thumbnai}</p>
<div>${list.summary}</div>
<p><a href="syauth.do?method=getNotice">公告列表</a></p>
</body>
</html>
