package com.lorlalia.schedule.service;

import com.lorlalia.base.service.BaseService;

/**
 * 功能描述：定时清理Service接口.
 */
public interface CleanScheduleService extends BaseService {


    //清理招聘候选人
    public void cleanCandidate();


    //清理房屋和社区
    public void cleanHouseAndCommunity();

    //清理浏览记录
    public void clearAnalysis(int mounth);

}
