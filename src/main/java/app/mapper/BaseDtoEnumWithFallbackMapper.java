/*
 * Holds the state shared by enum mappers that return a default local value instead of failing: a
 * fallback chosen by the subclass constructor, and a logger for reporting each substitution.
 */
package app.mapper;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseDtoEnumWithFallbackMapper<TLocalEnum, TDtoEnum> {
    @NotNull
    private final Logger logger;
    private final TLocalEnum fallback;

    public BaseDtoEnumWithFallbackMapper(TLocalEnum fallback) {
        super();
        this.fallback = fallback;
        // The logger is keyed on this base class, not on the concrete subclass, so warnings from
        // every fallback mapper appear under the same logger name.
        Logger logger = LoggerFactory.getLogger(BaseDtoEnumWithFallbackMapper.class);
        this.logger = logger;
    }

    public final TLocalEnum getFallback() {
        return this.fallback;
    }

    @NotNull
    public final Logger getLogger() {
        return this.logger;
    }
}
