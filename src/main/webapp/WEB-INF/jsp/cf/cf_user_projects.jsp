<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>我的级别</title></head>
<body>
<h1>我的级别</h1>
<p>手机号 ${user_grade.phone}，级别 ${user_grade.grade}，审核状态 ${user_grade.receipt_flag}</p>
<p><a href="cf_user_index.shtml">用户中心</a> | <a href="index.shtml">首页</a></p>
</body>
</html>
