/*
 * Calls the URL stored in a job's data map over HTTP through HttpClientUtil and logs the response
 * text. The GET call sends no parameters, while the POST call sends every other entry as form
 * pairs.
 */
package com.lorlalia.schedule.service;

import com.lorlalia.framework.sso.HttpClientUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.log4j.Logger;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;

public class UrlTaskService {

    private static Logger logger = Logger.getLogger(UrlTaskService.class);

    public static void getCallUrl(JobExecutionContext context) throws Exception {

        JobDataMap jobDataMap = context.getJobDetail().getJobDataMap();
        // The lookup is case-sensitive, so the params key must be spelled URL exactly, even though
        // enableTask prefixes the base address for a url key in any case.
        String url = jobDataMap.getString("URL");
        String returnInfo = HttpClientUtil.getMethod(url, null);
        logger.info(returnInfo);
    }

    public static void postCallUrl(JobExecutionContext context) throws Exception {

        JobDataMap jobDataMap = context.getJobDetail().getJobDataMap();
        String url = jobDataMap.getString("URL");
        // 除URL外的其余任务参数作为POST表单参数
        List<NameValuePair> data = new ArrayList<NameValuePair>();
        for (int i = 0; i < jobDataMap.getKeys().length; i++) {
            // E.g. entries URL, method_name=postRun and id=5 post method_name=postRun and id=5, so
            // method_name is sent too.
            if (!jobDataMap.getKeys()[i].equalsIgnoreCase("URL")) {
                data.add(new BasicNameValuePair(jobDataMap.getKeys()[i], jobDataMap.getString(jobDataMap.getKeys()[i])));
            }
        }
        String returnInfo = HttpClientUtil.postMethod(url, data, null);
        logger.info(returnInfo);
    }
}
