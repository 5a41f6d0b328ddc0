/*
 * Where a Reporter's report goes.
 */
package unnamed;

public interface ReportSink {
    void report();
}
