/*
 * Keeps a dense grid of doubles indexed by row and column, and offers bounded element reads,
 * subtraction, multiplication and transposition. Subtract, multiply and transpose each build a new
 * Matrix instead of changing this one. The sizes come from the constructor arguments, or from the
 * outer array and its first inner array. Subtract and multiply read the sizes again from the
 * arrays and check shapes with require, which throws IllegalArgumentException on a mismatch.
 */
package at.dalvinix.data

class Matrix {
    private var elements: Array<DoubleArray>
    private var rows: Int
    private var cols: Int

    constructor(rows: Int, cols: Int) {
        this.elements = Array(rows) { DoubleArray(cols) }
        this.rows = rows
        this.cols = cols
    }

    constructor(data: Array<DoubleArray>) {
        // copyOf duplicates only the outer array, so the row arrays stay shared with the caller.
        // An empty array fails at elements[0].
        this.elements = data.copyOf()
        rows = this.elements.size
        cols = this.elements[0].size
    }

    fun getValue(row: Int, col: Int): Double {
        // Indices at or past the size give NaN instead of an exception.
        return if (row < this.rows && col < cols) {
            this.elements[row][col]
        } else {
            Double.NaN
        }
    }

    fun subtract(other: Matrix): Matrix {
        val rows = this.elements.size
        val cols = this.elements[0].size
        val otherRows = other.elements.size
        require(cols == other.elements[0].size && rows == otherRows)
        val result = Matrix(rows, cols)
        for (row in 0 until rows) {
            for (col in 0 until cols) {
                result.elements[row][col] = this.elements[row][col] - other.elements[row][col]
            }
        }
        return result
    }

    fun multiply(other: Matrix): Matrix {
        val rows = this.elements.size
        val cols = this.elements[0].size
        val otherRows = other.elements.size
        val otherCols = other.elements[0].size
        // Inner sizes must match. A 2x3 times a 3x4 gives a 2x4, and each cell sums three products
        // into the zero-filled result.
        require(cols == otherRows)
        val result = Matrix(rows, otherCols)
        for (row in 0 until rows) {
            for (col in 0 until otherCols) {
                for (i in 0 until otherRows) {
                    result.elements[row][col] += this.elements[row][i] * other.elements[i][col]
                }
            }
        }
        return result
    }

    fun transpose(): Matrix {
        // The dimensions swap, so a 2x3 source gives a 3x2 result.
        val result = Matrix(this.cols, this.rows)
        for (row in 0 until rows) {
            for (col in 0 until cols) {
                result.elements[col][row] = this.elements[row][col]
            }
        }
        return result
    }

    fun isSquare(): Boolean {
        return this.rows == this.cols
    }

    override fun toString(): String {
        var string = "\n"
        for (row in this.elements) {
            string += row.joinToString("\t", "|", "\t|\n")
        }
        return string
    }

    private companion object
}
