<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>代理制度</title></head>
<body>
<h1>代理制度</h1>
<p><a href="index.shtml">返回</a></p>
</body>
</html>
