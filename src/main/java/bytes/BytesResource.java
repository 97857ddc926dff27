/*
 * Wraps a non-null byte array as a Glide Resource, reporting the array length as its size and
 * handing back the same array from get.
 */
package bytes;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class BytesResource implements Resource<byte[]> {
    private final byte[] data;

    public BytesResource(byte[] data) {
        // Null is rejected here, so getSize and get never see a null array.
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public void recycle() {
    }

    @Override
    public int getSize() {
        return this.data.length;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return this.data;
    }
}
