/*
 * Serves four unrelated roles through seven untyped fields whose names do not match what they
 * hold, so each constructor fills them for one role and each method casts them back to that role's
 * types. The constructor taking a ComponentDescriptor sorts the declared dependencies into key
 * sets, and the get methods check a requested key against the matching set before delegating to
 * the wrapped container. The constructor taking an entry, together with setRegistrationStatus and
 * build, acts as a builder for PersistedInstallationEntry. The seven-argument constructor feeds
 * get, which builds a PerformanceMonitor, and createFileStore, which builds an ExternalFileStore.
 * Calling a method meant for another role throws ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.google.firebase.components.DependencyException;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library-internal roles that R8 merged into SongEditDialog (Firebase's restricted component container,
 * Firebase Installations' persisted-entry builder, Firebase Performance's monitor provider and an external
 * file-store factory; the view-binding interface, which no app code uses). Moved here unchanged when
 * SongEditDialog was split by role; only the constructor names follow the new class name. This class is
 * not part of the build.
 */
public final class SongEditDialogInternals implements InstanceFactory, ComponentContainer, Provider2, ViewBinding {
    /**
     * In the container role these slots hold, in order, the direct, provider, deferred, set and
     * provider-set key sets, then the exposed interfaces and the wrapped container. In the builder
     * role they hold expiresInSecs, tokenCreationEpochInSecs, the status, the auth token, the
     * refresh token, the installation id and the error message.
     */
    public Object activity;
    public Object song;
    public Object onSaved;
    public Object dialog;
    public Object songNameInput;
    public Object artistInput;
    public Object doneButton;

    /**
     * createFileStore and get read the parameters in the order they are given here, so each
     * argument must be the supplier or provider those methods expect in that position.
     */
    public SongEditDialogInternals(Object activity, Object song, Object dialog, Object doneButton,
                          Object songNameInput, Object artistInput, Object onSaved) {
        this.activity = activity;
        this.song = song;
        this.dialog = dialog;
        this.doneButton = doneButton;
        this.songNameInput = songNameInput;
        this.artistInput = artistInput;
        this.onSaved = onSaved;
    }

    @Override
    public final Object createFileStore() {
        // Every supplier except artistInput is read once on every call, and doneButton must also
        // be a ContextProvider or the cast below throws; artistInput is wrapped through
        // MissingUtils.lazy instead of being read here.
        String subDirectory = (String) ((Supplier2) this.activity).get();
        Object settingsValue = ((Supplier2) this.song).get();
        Object monitorValue = ((Supplier2) this.dialog).get();
        Context context = ((ContextProvider) (Supplier2) this.doneButton).getContext();
        Object sessionValue = ((Supplier2) this.songNameInput).get();
        DoubleCheck lazyHandler = MissingUtils.lazy((Supplier2) this.artistInput);
        LazyHolder handlerHolder = new LazyHolder(lazyHandler);
        Object handlerValue = ((Supplier2) this.onSaved).get();
        Object defaultStore = ExternalFileStore.DEFAULT;
        StoreSettings settings = (StoreSettings) settingsValue;
        StoreMonitor monitor = (StoreMonitor) monitorValue;
        StoreSession session = (StoreSession) sessionValue;
        StoreHandler handler = (StoreHandler) handlerValue;
        File file;
        // With no subdirectory the store uses the external files directory itself, otherwise a
        // child of it. If getExternalFilesDir returns null, the two-argument File constructor
        // treats the name as a relative path.
        if (subDirectory != null) {
            File externalFilesDir = context.getExternalFilesDir(null);
            file = new File(externalFilesDir, subDirectory);
        } else {
            file = context.getExternalFilesDir(null);
        }

        return new ExternalFileStore(file, settings, context, session, handlerHolder);
    }

    @Override
    public final Object get() {
        // Every provider is read again on every call, so each get builds a new PerformanceMonitor;
        // a provider returning the wrong type fails at its cast.
        return new PerformanceMonitor((AppHost) ((Provider2) this.activity).get(),
                       (Provider3) ((Provider2) this.song).get(),
                       (InstallationsClient) ((Provider2) this.dialog).get(),
                       (Provider3) ((Provider2) this.doneButton).get(),
                       (RemoteConfigManager) ((Provider2) this.songNameInput).get(),
                       (MetricsGauge) ((Provider2) this.artistInput).get(),
                       (SessionManager) ((Provider2) this.onSaved).get());
    }

    /**
     * Only the status, expiresInSecs and tokenCreationEpochInSecs are required, and the string
     * fields may stay null. Each missing name is appended with a leading space. Example: a null
     * status and a null expiresInSecs give "Missing required properties: registrationStatus
     * expiresInSecs".
     */
    public final PersistedInstallationEntry build() {
        String missing;
        if ((RegistrationStatus) this.dialog == null) {
            missing = " registrationStatus";
        } else {
            missing = "";
        }
        if ((Long) this.activity == null) {
            missing = missing.concat(" expiresInSecs");
        }
        if ((Long) this.song == null) {
            missing = LayoutUtils.concat(missing, " tokenCreationEpochInSecs");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // The fields are passed in this order: id, status, auth token, refresh token,
        // expiresInSecs, creation time and error message.
        return new PersistedInstallationEntry(
                (String) this.artistInput,
                (RegistrationStatus) this.dialog,
                (String) this.doneButton,
                (String) this.songNameInput,
                (Long) this.activity,
                (Long) this.song,
                (String) this.onSaved
        );
    }

    /**
     * Rejecting null here means build can only report a missing status when the status was never
     * set.
     */
    public final void setRegistrationStatus(RegistrationStatus registrationStatus) {
        if (registrationStatus == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.dialog = registrationStatus;
    }

    /**
     * Copies an entry into the same slots build reads, so the entry's fields can be changed and
     * built again.
     */
    public SongEditDialogInternals(PersistedInstallationEntry entry) {
        this.artistInput = entry.installationId;
        this.dialog = entry.registrationStatus;
        this.doneButton = entry.authToken;
        this.songNameInput = entry.refreshToken;
        this.activity = entry.expiresInSecs;
        this.song = entry.tokenCreationEpochInSecs;
        this.onSaved = entry.errorMessage;
    }

    @Override
    public final Provider3 getProvider(InterfaceKey key) {
        // Provider requests are checked against the provider key set alone, so a key declared only
        // for direct injection is refused here.
        if (!((Set) this.song).contains(key)) {
            throw new DependencyException(String.format("Attempting to request an undeclared dependency Provider<%s>.", key));
        }
        return ((ComponentContainer) this.onSaved).getProvider(key);
    }

    @Override
    public final Object getDependencyByClass(Class type) {
        // The direct set also holds the Publisher key when the component exposes interfaces. A
        // Publisher is then wrapped in a GuardedPublisher together with the exposed interface set.
        if (!((Set) this.activity).contains(InterfaceKey.of(type))) {
            String message = String.format("Attempting to request an undeclared dependency %s.", type);
            throw new DependencyException(message);
        }
        Object instance = ((ComponentContainer) this.onSaved).getDependencyByClass(type);
        if (!type.equals(Publisher.class)) {
            return instance;
        }
        Set publishedEvents = (Set) this.artistInput;
        Publisher publisher = (Publisher) instance;
        return new GuardedPublisher(publishedEvents, publisher);
    }

    @Override
    public final Object getInstance(InterfaceKey key) {
        // Uses the same direct key set as getDependencyByClass, but returns a Publisher unwrapped.
        if (!((Set) this.activity).contains(key)) {
            throw new DependencyException(String.format("Attempting to request an undeclared dependency %s.", key));
        }
        return ((ComponentContainer) this.onSaved).getInstance(key);
    }

    @Override
    public final DeferredProvider getDeferred(InterfaceKey key) {
        // Deferred requests are checked only against the keys declared with injection kind 2.
        if (!((Set) this.dialog).contains(key)) {
            throw new DependencyException(String.format("Attempting to request an undeclared dependency Deferred<%s>.", key));
        }
        return ((ComponentContainer) this.onSaved).getDeferred(key);
    }

    @Override
    public final Provider3 getProviderByClass(Class type) {
        // The class is turned into a key, so the check is the same as getProvider's.
        return getProvider(InterfaceKey.of(type));
    }

    public final DeferredProvider getDeferredByClass(Class type) {
        return getDeferred(InterfaceKey.of(type));
    }

    @Override
    public final Set getSet(InterfaceKey key) {
        // Set requests are accepted only for keys declared with injection kind 0 and set type 2.
        if (!((Set) this.doneButton).contains(key)) {
            throw new DependencyException(String.format("Attempting to request an undeclared dependency Set<%s>.", key));
        }
        return ((ComponentContainer) this.onSaved).getSet(key);
    }

    public final Set getSetByClass(Class type) {
        return getSet(InterfaceKey.of(type));
    }

    public SongEditDialogInternals(ComponentDescriptor descriptor, ComponentRuntime container) {
        HashSet directDependencies = new HashSet<>();
        HashSet providerDependencies = new HashSet<>();
        HashSet deferredDependencies = new HashSet<>();
        HashSet setDependencies = new HashSet<>();
        HashSet providerSetDependencies = new HashSet<>();
        // Sort the declared dependencies by injection kind (0 direct, 2 deferred, else provider) and set type (2)
        for (Dependency dependency : (Set<Dependency>) descriptor.dependencies) {
            // Example: a dependency with injection 1 and type 2 goes to providerSetDependencies,
            // and one with injection 2 goes to the deferred set whatever its type.
            int injection = dependency.injection;
            boolean isSet = dependency.type == 2;
            InterfaceKey key = dependency.key;
            if (injection == 0) {
                if (isSet) {
                    setDependencies.add(key);
                } else {
                    directDependencies.add(key);
                }
            } else if (injection == 2) {
                deferredDependencies.add(key);
            } else if (isSet) {
                providerSetDependencies.add(key);
            } else {
                providerDependencies.add(key);
            }
        }

        Set exposedInterfaces = descriptor.exposedInterfaces;
        // Declaring the Publisher key here lets getDependencyByClass(Publisher.class) pass its
        // check and return the guarded publisher.
        if (!exposedInterfaces.isEmpty()) {
            directDependencies.add(InterfaceKey.of(Publisher.class));
        }

        // The sorted key sets are stored as unmodifiable views, while the exposed interface set is
        // stored as given.
        this.activity = Collections.unmodifiableSet(directDependencies);
        this.song = Collections.unmodifiableSet(providerDependencies);
        this.dialog = Collections.unmodifiableSet(deferredDependencies);
        this.doneButton = Collections.unmodifiableSet(setDependencies);
        this.songNameInput = Collections.unmodifiableSet(providerSetDependencies);
        this.artistInput = exposedInterfaces;
        this.onSaved = container;
    }
}
