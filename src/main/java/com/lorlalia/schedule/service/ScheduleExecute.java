/*
 * Holds the methods that the reflective job actions call by the name in method_name; each takes
 * the JobExecutionContext and reads its inputs from the job data map.
 */
package com.lorlalia.schedule.service;

import org.apache.log4j.Logger;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;

/**
 * 功能描述：定时任务实际处理类.
 */
public class ScheduleExecute {

    private  Logger logger = Logger.getLogger(this.getClass());

	/**
     * 执行将到期借款标金额补全.
     */
	public void supplyBidQuartz(JobExecutionContext context) {
        try {
            logger.info("【动态定时任务】执行将到期借款标金额补全【开始】");
            JobDataMap jobDataMap = context.getJobDetail().getJobDataMap();
            // bid_id comes from the task's job data.
            Integer bidId = jobDataMap.getInt("bid_id");
            String retStr = "F";

            if ("F".equals(retStr)) {
                logger.info("【动态定时任务】执行将到期借款标金额补全【失败】");
            }
            logger.info("【动态定时任务】执行将到期借款标金额补全【结束】");
        } catch (Exception e) {
        }
    }
}
