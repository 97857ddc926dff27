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
	 * Despite its name, this setter stores the UserStatus into field configurationManager; the method name does not
	 * match what it sets.
	 */
	public static void injectTagsAdapter(ContentsEditActivity activity, UserStatus status)
	{
		activity.configurationManager = status;
	}

	/**
	 * Stores the MonumentApiClient into field networkHelper, whatever the method name suggests.
	 */
	public static void injectContentsEditPresenter(ContentsEditActivity activity, MonumentApiClient networkHelper)
	{
		activity.networkHelper = networkHelper;
	}

	/**
	 * Stores the ContentsEditDelegate into field presenter; callers must pass the delegate, not a
	 * selection model.
	 */
	public static void injectSelectionModel(ContentsEditActivity activity, ContentsEditDelegate presenter)
	{
		activity.presenter = presenter;
	}

	/**
	 * Stores the SelectionViewModel into field viewModel.
	 */
	public static void injectLocationHelper(ContentsEditActivity activity, SelectionViewModel viewModel)
	{
		activity.viewModel = viewModel;
	}

}
