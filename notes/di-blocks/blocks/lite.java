//== imports
import android.content.Context;
import dagger.internal.InstanceFactory;
import executors.DefaultExecutorSupplier;
//== fields
    private final Provider<Context> contextProvider;
    private final Provider<DefaultExecutorSupplier> executorSupplierProvider;
//== init
        contextProvider = InstanceFactory.<Context>create(application);
        executorSupplierProvider = DefaultExecutorSupplier::getInstance;
