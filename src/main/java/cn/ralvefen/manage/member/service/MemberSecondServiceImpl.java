/*
 * Builds export rows from member records, either all members or only those with status 'D',
 * optionally narrowed to the given ids. Both public methods build an HQL query with one positional
 * placeholder per id and bind the array in order. They then pass the result to memberInformation,
 * which turns each member into a ten-cell row.
 */
package cn.ralvefen.manage.member.service;

import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.hbwebsite.member.entity.PlatMemberInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MemberSecondServiceImpl extends BaseServiceImpl implements MemberSecondService {

	private static final Log log = LogFactory.getLog(MemberSecondServiceImpl.class);

	/**
	 * 动态获取拆分后用户信息展示
	 * @param ids	ID数组
	 * @return dataList	数据集合
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<List<Object>> downloadMemberInformation(Long[] ids) {
		List<PlatMemberInfo> itList = null;
		// The "1=1" lets the first id clause start with "and"; ids {1,2} give "1=1 and t.id = ? or
		// t.id = ?", which matches id 1 or id 2.
		String query = "from PlatMemberInfo t where 1=1";
		// Only the first element is checked; a null or empty array, or a null first id, exports
		// every member.
		if(ids != null && ids.length>=1 && ids[0] != null)
		{
			for(int i=0;i<ids.length;i++){
				if(i==0)
				{
					query = query + " and t.id = ? ";
				} else{
					query = query + " or t.id = ? ";
				}
			}
			itList = hibernateTemplate.find(query,ids);
		} else {
			itList = hibernateTemplate.find(query);
		}
		
		return memberInformation(itList);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<List<Object>> downloadBlacklistMemberInformation(Long[] ids) {
		List<PlatMemberInfo> itList = null;
		String query = "select t from PlatMemberInfo t where t.status = 'D'";
		if(ids != null && ids.length>=1 && ids[0] != null)
		{
			for(int i=0;i<ids.length;i++){
				if(i==0)
				{
					// The "or" terms are in parentheses, so every id is bound by status = 'D'.
					query = query + " and (t.id = ? ";
				} else{
					query = query + " or t.id = ? ";
				}
			}
			itList = hibernateTemplate.find(query + ")",ids);
		} else {
			itList = hibernateTemplate.find(query);
		}
		
		return memberInformation(itList);
	}

	protected List<List<Object>> memberInformation(List<PlatMemberInfo> itList) {
		List<List<Object>> dataList = new ArrayList<List<Object>>();
		for(PlatMemberInfo bean : itList)
		{
			List<Object> item = new ArrayList<Object>();
			item.add(bean.getAccName());	//账号
			String conversion = null;
			try
			{
				// If this throws NullPointerException, it is logged and the gender cell stays null
				// instead of aborting the export.
				conversion = bean.getSex()==0?"男":"女";
			} catch(NullPointerException ex){ 	//空指针异常
				log.warn(ex);
			}
			item.add(conversion);	//性别
			item.add(bean.getRegTime());	//注册时间
			// An email validation flag of 0 is shown as verified and any other value as not
			// verified.
			item.add(bean.getEmailValidationFlag()==0?"已验证":"未验证");
			item.add(bean.getEmailAddress());	//邮箱
			// Reset so that a failed score lookup yields a null cell rather than the gender text.
			conversion = null;
			try
			{
				conversion = bean.getScore().getIntegral()+"";
			} catch(NullPointerException ex){	//空指针异常
				log.warn(ex);
			}
			item.add(conversion);
			String status = null;
			// A status other than "A" or "D" leaves the status cell null.
			if("A".equals(bean.getStatus())){
				status = "启用";
			}
			if("D".equals(bean.getStatus())){
				status = "封停";
			}
			item.add(status);
			item.add(bean.getMobilephone());	//手机号
			item.add(bean.getRealName());	//真实姓名
			item.add(bean.getIdentityCard());
			dataList.add(item);
		}
		return dataList;
	}

}
