//== imports
import app.preferences.PreferenceStore;
import app.preferences.PreferenceStoreFactory;
import app.di.factory.PreferencesFactory;
import app.di.factory.RealmCompactManager;
//== fields
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<RealmCompactManager> realmCompactManagerProvider;
//== init
        preferenceStoreProvider = PreferenceStoreFactory.create(contextProvider);
        realmCompactManagerProvider = PreferencesFactory.create(preferenceStoreProvider);
