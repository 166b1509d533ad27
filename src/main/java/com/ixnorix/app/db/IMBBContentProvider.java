/*
 * Concrete provider for the authority com.ixnorix.app.provider; after the base setup it calls
 * attachToProvider on the blog, user and notification tables.
 */
package com.ixnorix.app.db;

import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.BlogModel;
import com.ixnorix.app.model.NotificationModel;
import com.ixnorix.app.model.UserModel;

public final class IMBBContentProvider extends ContentProviderHelper {
	private static final LogFactory.Log log = LogFactory
			.getLog(IMBBContentProvider.class);
	
	@Override
	public boolean onCreate() {
		// Runs first so the static URI matcher and authority are set.
		super.onCreate();
		attachStaticTables();
		return true;
	}

	private void attachStaticTables() {
		log.debug("notification","attachStaticTables");

		BlogModel.Table.attachToProvider();
		UserModel.Table.attachToProvider();
		NotificationModel.Table.attachToProvider();
	}


	@Override
	public String getAppSpecificAuthority() {
		return "com.ixnorix.app.provider";
	}
}
