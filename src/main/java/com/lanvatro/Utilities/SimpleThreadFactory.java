/*
 * Gives every thread it creates the single name passed to its constructor, so all threads from one
 * factory share that label.
 */
package com.lanvatro.Utilities;

import java.util.concurrent.ThreadFactory;

public class SimpleThreadFactory implements ThreadFactory
{
    private final String mThreadName;

    public SimpleThreadFactory(
            final String threadName
    )
    {
        mThreadName = threadName;
    }

    @Override
    public Thread newThread(final Runnable runnable)
    {
        return (new Thread(runnable,mThreadName));
    }
}
