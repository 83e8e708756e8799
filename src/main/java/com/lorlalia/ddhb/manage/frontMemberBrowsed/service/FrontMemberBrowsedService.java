/*
 * Declares storage of a member's browsing history with a booking, paged lists and soft deletes of
 * second-hand and rental history records, and a cache flush.
 */
package com.lorlalia.ddhb.manage.frontMemberBrowsed.service;

import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.hbwebsite.member.entity.MemberBespeak;

import java.util.List;
import java.util.Queue;

public interface FrontMemberBrowsedService {

    public void addMemberBespeakStore(Queue<String> history, MemberBespeak memberBespeak);
    
    public CutPageBean getHouseSecondPageBean(CutPageBean cutPageBean,List<CommonBean> commonList);
    
    public CutPageBean getHouseRentPageBean(CutPageBean cutPageBean,List<CommonBean> commonList);
    
    public void deleteHouseSecond(String[] houseSecondId);
    
    public void deleteHouseRent(String[] houseRentId);
    
    /**
     * 刷新缓存
     */
    public void flushCache(boolean flag);
}
