package cn.ralvefen.web.manage.adManage.service;

public interface AdManageSecondService {
	/**
	 * 推荐二手房列表
	 * @param category    商品的种类
	 * @param settingValueEdit  设置的级别
	 */
	public void homePageRecommandFlag(String category,String settingValueEdit);
}
