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
	 * Stores the UserStatus into field userStatus.
	 */
	public static void injectUserStatus(ContentsEditActivity activity, UserStatus status)
	{
		activity.userStatus = status;
	}

	/**
	 * Stores the MonumentApiClient into field apiClient.
	 */
	public static void injectApiClient(ContentsEditActivity activity, MonumentApiClient apiClient)
	{
		activity.apiClient = apiClient;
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
