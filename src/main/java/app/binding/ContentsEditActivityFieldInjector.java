package app.binding;

import com.elmera.app.ui.contents.edit.ContentsEditActivity;

import app.config.UserStatus;
import app.util.MonumentApiClient;

/**
 * Static setters that fill the injected fields of {@link ContentsEditActivity}.
 */
public final class ContentsEditActivityFieldInjector
{

	/**
	 * Stores the UserStatus into field configurationManager.
	 */
	public static void injectConfigurationManager(ContentsEditActivity activity, UserStatus status)
	{
		activity.configurationManager = status;
	}

	/**
	 * Stores the MonumentApiClient into field networkHelper.
	 */
	public static void injectNetworkHelper(ContentsEditActivity activity, MonumentApiClient networkHelper)
	{
		activity.networkHelper = networkHelper;
	}

	/**
	 * Stores the ContentsEditDelegate into field presenter.
	 */
	public static void injectPresenter(ContentsEditActivity activity, ContentsEditDelegate presenter)
	{
		activity.presenter = presenter;
	}

	/**
	 * Stores the SelectionViewModel into field viewModel.
	 */
	public static void injectViewModel(ContentsEditActivity activity, SelectionViewModel viewModel)
	{
		activity.viewModel = viewModel;
	}

}
