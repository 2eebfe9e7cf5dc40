/*
 * One class plays several roles chosen by type, and its three Object fields mean different things
 * in each role. With type 1 it decodes and inspects an image held in a ByteBuffer in data, using a
 * header parser list in parsers and a BytePool in source; with any other type the bitmap and
 * header methods read through the n_2 kept in source, with the pool in data. Type 0 wraps an
 * okhttp Response for toString, and the DateWheels constructor turns the object into a
 * month-selection listener that reloads the day range. Callers must pair each constructor with a
 * matching type, since every field access is an unchecked cast.
 */
package app.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import app.buffer.BufferHelper;
import app.buffer.BufferInputStream;
import app.decode.BitmapSource;
import app.decode.PooledInputStream;
import app.header.DescriptorOrientationReader;
import app.header.HeaderParser;
import app.picker.DateWheels;
import app.pool.BytePool;
import app.reader.BufferReaderAdapter;
import app.util.ImageHelper;
import app.view.ResultCallback;
import app.wheel.OnItemSelectedListener;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.n_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import okhttp3.Response;

public final class ImageSourceParser implements BitmapSource, ResultCallback, OnItemSelectedListener {
    /**
     * Role selector; the descriptor constructor always sets 2, while the other two constructors
     * take it from the caller.
     */
    public final int type;
    public final Object data;
    public final Object parsers;
    public final Object source;

    /**
     * A null pool or list is rejected by checkNotNull before the matching field is set; the
     * descriptor is passed to a new n_2 stored in source.
     */
    public ImageSourceParser(ParcelFileDescriptor parcelFileDescriptor, List list, BytePool pool) {
        this.type = 2;
        ImageHelper.checkNotNull(pool);
        this.data = pool;
        ImageHelper.checkNotNull(list);
        this.parsers = list;
        this.source = new n_2(parcelFileDescriptor);
    }

    @Override // app.decode.BitmapSource
    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        switch (this.type) {
            case 1:
                // Each decode first passes the stored buffer through BufferHelper.rewind, the same
                // step getOrientation and getImageType take.
                ByteBuffer buffer = BufferHelper.rewind((ByteBuffer) this.data);
                return BitmapFactory.decodeStream(new BufferInputStream(buffer), null, options);
            default:
                // Any type other than 1, including 2 from the descriptor constructor, decodes from
                // the descriptor reached through the n_2 in source.
                return BitmapFactory.decodeFileDescriptor(((n_2) this.source).a().getFileDescriptor(), null, options);
        }
    }

    @Override // app.decode.BitmapSource
    public final void stopBuffering() {
    }

    @Override // app.decode.BitmapSource
    public final int getOrientation() throws IOException {
        switch (this.type) {
            case 1:
                List list = (List) this.parsers;
                ByteBuffer buffer = BufferHelper.rewind((ByteBuffer) this.data);
                BytePool pool = (BytePool) this.source;
                // rewind can give back null; orientation is then reported as -1 without asking any
                // parser.
                if (buffer == null) {
                    return -1;
                }
                // Here the pool is read from source, whereas the descriptor role reads it from
                // data.
                return ImageHelper.getOrientation(list, new BufferReaderAdapter(buffer, pool, 1));
            default:
                List list2 = (List) this.parsers;
                n_2 rewinder = (n_2) this.source;
                BytePool pool2 = (BytePool) this.data;
                return ImageHelper.getOrientation(list2, new DescriptorOrientationReader(rewinder, pool2));
        }
    }

    @Override // app.decode.BitmapSource
    public final ImageHeaderParser.ImageType getImageType() throws IOException {
        switch (this.type) {
            case 1:
                List list = (List) this.parsers;
                ByteBuffer buffer = BufferHelper.rewind((ByteBuffer) this.data);
                return ImageHelper.getType(list, buffer);
            default:
                List list2 = (List) this.parsers;
                n_2 rewinder = (n_2) this.source;
                BytePool pool = (BytePool) this.data;
                // Parsers are tried in list order; the first answer other than UNKNOWN wins, and
                // an empty list falls straight through to UNKNOWN.
                int size = list2.size();
                for (int index = 0; index < size; index++) {
                    HeaderParser parser = (HeaderParser) list2.get(index);
                    PooledInputStream stream = null;
                    ImageHeaderParser.ImageType imageType;
                    try {
                        // Each attempt opens a new FileInputStream on the descriptor returned by
                        // a() on source, wrapped in a PooledInputStream with the pool.
                        stream = new PooledInputStream(new FileInputStream(rewinder.a().getFileDescriptor()), pool);
                        imageType = parser.getType(stream);
                    } catch (Throwable th) {
                        if (stream != null) {
                            stream.release();
                        }
                        rewinder.a();
                        throw th;
                    }
                    stream.release();
                    rewinder.a();
                    if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                        return imageType;
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    @Override // app.wheel.OnItemSelectedListener
    public final void onItemSelected(int index) {
        // index is the month wheel position and month counts from 1; for example startMonth 3 and
        // index 0 give month 1, so selectedMonth = 1 + 3 - 1 = 3.
        int month = index + 1;
        DateWheels wheels = (DateWheels) this.source;
        int startYear = wheels.startYear;
        int endYear = wheels.endYear;
        Object secondList = this.parsers;
        Object firstList = this.data;
        // Whole range inside one year: positions map to months by adding startMonth - 1.
        if (startYear == endYear) {
            int startMonth = wheels.startMonth;
            int selectedMonth = (month + startMonth) - 1;
            int endMonth = wheels.endMonth;
            // A single-month range clips both ends; otherwise the first month keeps startDay, the
            // last keeps endDay, and months between get 1 to 31.
            if (startMonth == endMonth) {
                DateWheels.updateDays(wheels, wheels.currentYear, selectedMonth, wheels.startDay, wheels.endDay, (List) firstList, (List) secondList);
            } else if (startMonth == selectedMonth) {
                DateWheels.updateDays(wheels, wheels.currentYear, selectedMonth, wheels.startDay, 31, (List) firstList, (List) secondList);
            } else if (endMonth == selectedMonth) {
                DateWheels.updateDays(wheels, wheels.currentYear, selectedMonth, 1, wheels.endDay, (List) firstList, (List) secondList);
            } else {
                DateWheels.updateDays(wheels, wheels.currentYear, selectedMonth, 1, 31, (List) firstList, (List) secondList);
            }
        } else {
            int currentYear = wheels.currentYear;
            // In the first year of a multi-year range positions are offset by startMonth, and only
            // the start month is clipped at startDay.
            if (currentYear == startYear) {
                int startMonth = wheels.startMonth;
                int selectedMonth = (month + startMonth) - 1;
                if (selectedMonth == startMonth) {
                    DateWheels.updateDays(wheels, currentYear, selectedMonth, wheels.startDay, 31, (List) firstList, (List) secondList);
                } else {
                    DateWheels.updateDays(wheels, currentYear, selectedMonth, 1, 31, (List) firstList, (List) secondList);
                }
            } else if (currentYear == endYear) {
                // In the last year no offset is added: month is compared with endMonth directly,
                // while the month passed on is monthWheel's current item plus 1.
                if (month == wheels.endMonth) {
                    DateWheels.updateDays(wheels, currentYear, wheels.monthWheel.getCurrentItem() + 1, 1, wheels.endDay, (List) firstList, (List) secondList);
                } else {
                    DateWheels.updateDays(wheels, currentYear, wheels.monthWheel.getCurrentItem() + 1, 1, 31, (List) firstList, (List) secondList);
                }
            } else {
                // Years strictly between start and end get days 1 to 31 for the month as it
                // stands.
                DateWheels.updateDays(wheels, currentYear, month, 1, 31, (List) firstList, (List) secondList);
            }
        }
        wheels.getClass();
    }

    @Override
    public final String toString() {
        // Only type 0 treats data as a Response; every other type uses Object.toString.
        switch (this.type) {
            case 0:
                return ((Response) this.data).toString();
            default:
                return super.toString();
        }
    }

    /**
     * General constructor; the caller must give field values that match the chosen type, as
     * nothing is checked here.
     */
    public ImageSourceParser(Object data, int type, Object parsers, Object source) {
        this.type = type;
        this.data = data;
        this.parsers = parsers;
        this.source = source;
    }

    /**
     * Listener constructor: wheels goes to source and the two lists to data and parsers, which
     * onItemSelected passes to updateDays in that order.
     */
    public ImageSourceParser(DateWheels wheels, List list, Object other, int type) {
        this.type = type;
        this.source = wheels;
        this.data = list;
        this.parsers = other;
    }
}
