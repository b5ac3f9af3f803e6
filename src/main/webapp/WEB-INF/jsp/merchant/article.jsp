<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>联盟活动</title></head>
<body>
<h1>联盟活动</h1>
<p><a href="dic.do?method=goIndex">首页</a></p>
</body>
</html>
