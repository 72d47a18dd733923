package com.dalralix.charts.dataprovider.util.buffer;

/**
 * A fixed-capacity sequence whose live elements occupy indices 0 to getLastIndex(), so getSize()
 * is getLastIndex() + 1 and an empty buffer has last index -1. Adding to the end of a full buffer
 * drops elements from the head, and adding to the head drops them from the end, so the size never
 * exceeds getMaxSize().
 */
public interface IShiftableBuffer<D> {

    /**
     * Recreates buffer with new max size, buffer becomes empty.
     * @param maxSize new max size of buffer.
     * @throws IllegalArgumentException if maxSeize is less than zero.
     */
    void recreate(int maxSize);

    /**
     * Clears buffer.
     */
    void clear();

    /**
     * @return max possible size of buffer.
     */
    int getMaxSize();

    /**
     * @return size of buffer.
     */
    int getSize();

    /**
     * @return index of last element in buffer or -1 if buffer is empty.
     */
    int getLastIndex();

    /**
     * Cuts buffer after some index.
     * @param lastIndexIncl index of new last index.
     * @throws IllegalArgumentException if <code>lastIndexIncl</code>
     *         is bigger than index of last element in buffer.
     */
    void cutAfter(int lastIndexIncl);

    /**
     * @return <code>true</code> if buffer has no elements, <code>false</code> otherwise.
     */
    boolean isEmpty();

    /**
     * @return <code>true</code> if buffer is full, <code>false</code> otherwise.
     */
    boolean isFull();

    /**
     * Adds element to the end of buffer.
     * If buffer reaches full size, first element of buffer is 
     * removed to free space for appended element.
     * @param barData data element to append.
     */
    void addToEnd(D barData);

    /**
     * Adds element to head at of buffer and shifts buffer to
     * right side to make place for new element.
     * @param barData data element to add.
     */
    void addToHead(D barData);

    /**
     * Adds elements to end of buffer.
     * If length of appended elements exceeds max buffer size then only last 
     * maxSize amount of elements from specified buffer is used.
     * If buffer reaches full size, first elements are removed and buffer is
     * shifted to the left side to free space for appending buffer.
     * @param barDatas data to add to end of buffer.
     */
    void addToEnd(D[] barDatas);

    /**
     * Adds elements to end of buffer.
     * If length of appended elements exceeds max buffer size then only last 
     * maxSize amount of elements from specified buffer is used.
     * If buffer reaches full size, first elements are removed and buffer is
     * shifted to the left side to free space for appending buffer.
     * @param fromIndexInclusive index of {@code barDatas} from which data will
     *          be added to this buffer.
     * @param toIndexExclusive index of {@code barDatas} to which data will
     *          be added to this buffer.
     * @param barDatas data to add to end of buffer.
     * @throws IllegalArgumentException if indices passed are wrong.
     */
    void addToEnd(D[] barDatas, int fromIndexInclusive, int toIndexExclusive);

    /**
     * Adds elements to head of buffer and shifts buffer to right side to free
     * space for appending buffer. If length of appended elements exceeds max
     * buffer size then only first maxSize amount of elements from specified
     * buffer is used.
     * @param barDatas data to add to head of buffer.
     */
    void addToHead(D[] barDatas);

    /**
     * Copies all elements from buffer to <code>result</code> buffer.
     * Result buffer must be large enough to hold all buffer elements.
     * @param result data buffer for result data items which is filled in.
     * @return all buffer elements.
     */
    D[] getAll(D[] result);

    /**
     * @return first element or <code>null</code> if buffer is empty.
     */
    D getFirst();

    /**
     * @return last element or <code>null</code> if buffer is empty.
     */
    D getLast();

    /**
     * Sets new buffer element at some index position, replacing
     * some already added element without changing buffer size.
     * @param barData new element to set.
     * @param index index of replaced element.
     * @throws ArrayIndexOutOfBoundsException if index is less than zero or more than last index.
     */
    void set(D barData, int index);

    /**
     * Replaces last element with passed element.
     * @param item last index element
     * @throws ArrayIndexOutOfBoundsException if buffer is empty. 
     */
    void setLast(D item);

    /**
     * Copies passed buffer data to internal buffer.
     * This method does not increase max size of buffer, it can only
     * increase or decrease last index of buffer.
     * Use {@link #recreate(int)} to change buffer max size.
     * @see #recreate(int)
     * @param newBuffer buffer to which internal buffer is set.
     * @throws ArrayIndexOutOfBoundsException if passed buffer size is more than
     *         maximum possible buffer size {@link #getMaxSize()}.
     */
    void setUp(D[] newBuffer);

    /**
     * Same as {@link #setUp(Object[])}, but in case if size of new buffer is greater than max buffer size,
     * then first elements are shifted out and to buffer are added elements which fit in it from
     * <strong>end</strong> of new buffer.
     * @param newBuffer buffer to which internal buffer is set.
     */
    void safeSetUp(D[] newBuffer);

    /**
     * Copies range of passed buffer data to internal buffer.
     * This method do not increase max size of buffer, it can only
     * increase or decrease last index of buffer.
     * Use {@link #recreate(int)} to change buffer max size.
     * @see #recreate(int)
     * @param newBuffer buffer which range from <code>fromIndex</code> to 
     *          <code>toIndex</code> is used to replace internal buffer. 
     * @param fromIndex index from which element are added to buffer.
     * @param toIndex inclusive index to which element are added to buffer.
     * @throws IllegalArgumentException in case if <code>fromIndex</code> is bigger than <code>toIndex</code>.
     * @throws ArrayIndexOutOfBoundsException if range length is more than
     *         maximum possible buffer size {@link #getMaxSize()}.
     */
    void setUp(D[] newBuffer, int fromIndex, int toIndex);

    /**
     * @param index index of element.
     * @return buffer element at given index.
     */
    D get(int index);

    /**
     * Copies {@code toArray.length} elements from buffer to {@code toArray} buffer
     * starting from {@code fromIndex}.
     * @param toArray array to fill in.
     * @param fromIndex buffer index of first copied element.
     * @return {@code toArray} buffer
     */
    D[] copyOfRange(D[] toArray, int fromIndex);

}
